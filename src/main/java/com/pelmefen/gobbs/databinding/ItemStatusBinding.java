/*
 * Wraps a status row whose LinearLayout root contains a status icon and a status text. bind
 * resolves the two children by id and reuses the root itself as cdStatus, so getRoot and cdStatus
 * return the same view. Both inflate overloads finish in bind.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout cdStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatusText;

  private ItemStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cdStatus,
      @NonNull ImageView ivStatus, @NonNull TextView tvStatusText) {
    this.rootView = rootView;
    this.cdStatus = cdStatus;
    this.ivStatus = ivStatus;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only shapes layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken straight from the root, and the cast throws ClassCastException if the layout root is
      // not a LinearLayout. id is still unassigned here, which compiles because every break below
      // follows an assignment to id.
      LinearLayout cdStatus = (LinearLayout) rootView;

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = rootView.findViewById(id);
      if (tvStatusText == null) {
        break missingId;
      }

      return new ItemStatusBinding((LinearLayout) rootView, cdStatus, ivStatus, tvStatusText);
    }
    // id holds iv_status or tv_status_text, whichever was looked up last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
