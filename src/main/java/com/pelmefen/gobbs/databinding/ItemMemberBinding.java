/*
 * Binds the R.layout.item_member tree, whose root is a FrameLayout, to its single ImageView with
 * the id iv_member_photo. The inflate overloads inflate the layout and hand the root to bind. bind
 * creates the holder when the image is found and otherwise throws NullPointerException naming that
 * id.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMemberPhoto;

  private ItemMemberBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMemberPhoto) {
    this.rootView = rootView;
    this.ivMemberPhoto = ivMemberPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any exception from this method can only name iv_member_photo.
      id = R.id.iv_member_photo;
      ImageView ivMemberPhoto = (ImageView) rootView.findViewById(id);
      if (ivMemberPhoto == null) {
        break missingId;
      }

      // Casts the root itself; a root that is not a FrameLayout throws ClassCastException.
      return new ItemMemberBinding((FrameLayout) rootView, ivMemberPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
