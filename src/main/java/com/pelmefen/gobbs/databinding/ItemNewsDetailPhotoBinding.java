/*
 * Holds typed references to the item_news_detail_photo layout: its RelativeLayout root, a CardView
 * and an ImageView. inflate passes the inflated root to bind, which finds cdView before imageView
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemNewsDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cdView;

  @NonNull
  public final ImageView imageView;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private ItemNewsDetailPhotoBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.cdView = cdView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_news_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cdView;
      CardView cdView = rootView.findViewById(id);
      if (cdView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemNewsDetailPhotoBinding((RelativeLayout) rootView, cdView, imageView);
    }
    // For example, if cdView is found but imageView is not, id still holds R.id.imageView when
    // control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
