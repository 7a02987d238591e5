/*
 * Wraps a FrameLayout photo item that holds a LargeImageView and a ProgressBar, exposing both as
 * fields. Both inflate overloads end in bind, which resolves the two children by id and throws an
 * exception naming whichever is absent first.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.shizhefei.view.largeimage.LargeImageView;

public final class ItemShowPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This view type comes from an external large-image library; the layout must declare a
   * compatible class, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final LargeImageView largeImageView;

  @NonNull
  public final ProgressBar progressBar;

  private ItemShowPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull LargeImageView largeImageView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.largeImageView = largeImageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the view is added to it only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_show_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowPhotoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.largeImageView;
      LargeImageView largeImageView = rootView.findViewById(id);
      if (largeImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemShowPhotoBinding((FrameLayout) rootView, largeImageView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
