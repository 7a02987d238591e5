/*
 * Binds the fragment_fish_loading layout into a holder with one field each for its image view and
 * its progress text view, under a LinearLayout root. The inflate overloads create the layout and
 * pass its root to bind. bind finds both views by id and throws if either is missing, so a
 * returned instance always has both fields set.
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

public final class FragmentFishLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView tvProgress;

  private FragmentFishLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserPhoto, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root, not the parent. If attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_fish_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The image view is checked first, so if both views are missing the message names
    // iv_user_photo.
    missingId: {
      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFishLoadingBinding((LinearLayout) rootView, ivUserPhoto, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
