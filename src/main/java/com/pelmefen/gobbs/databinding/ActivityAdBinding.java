/*
 * Holds typed references to the image and time label of the activity_ad layout. inflate creates
 * the tree and passes it to bind, which returns a binding only when both views exist and otherwise
 * throws with the missing ID.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityAdBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivAd;

  public final TextView tvTime;

  private ActivityAdBinding(FrameLayout rootView, ImageView ivAd,
      TextView tvTime) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tvTime = tvTime;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  public static ActivityAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout, so it must be one; both children are required.
   */
  public static ActivityAdBinding bind(View rootView) {
    int id;
    // A break leaves id at the view not found, which the error message then resolves to a name.
    missingId: {
      id = R.id.ivAd;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityAdBinding((FrameLayout) rootView, ivAd, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
