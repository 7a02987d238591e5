/*
 * Binds the view_pager_indicator layout to its LinearLayout root, a title text view and a title
 * image view. Both inflate overloads hand the inflated root to bind, which resolves the two
 * children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ViewPagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleImg;

  private ViewPagerIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleImg) {
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, returning a binding whose root is not yet
    // in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // title_content is checked before title_img, so if both are missing only title_content appears
    // in the error message.
    missingId: {
      id = R.id.title_content;
      TextView titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_img;
      AppCompatImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      // Reached only after both views were found; the root must be a LinearLayout for this cast.
      return new ViewPagerIndicatorBinding((LinearLayout) rootView, titleContent, titleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
