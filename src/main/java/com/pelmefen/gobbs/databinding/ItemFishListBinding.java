/*
 * Binds the item_fish_list layout, a ConstraintLayout root holding an ImageView and four
 * TextViews, to typed fields. Either inflate overload builds the tree and passes it on to bind.
 * bind resolves the five children by id in field order, and returns a binding only when every one
 * is present. bind also accepts an already inflated root, which allows an existing row view to be
 * rebound without inflating again.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemFishListBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout from the constraintlayout library rather than a platform
   * layout, and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvUserNickname;

  private ItemFishListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserPhoto,
      @NonNull TextView tvChat, @NonNull TextView tvDate, @NonNull TextView tvUnreadCount,
      @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.tvChat = tvChat;
    this.tvDate = tvDate;
    this.tvUnreadCount = tvUnreadCount;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the view handed to bind is always the
    // layout's root, even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing view. If iv_user_photo and tv_chat are present but tv_date
    // is not, id holds R.id.tv_date at the break, and tv_unread_count and tv_user_nickname are
    // never searched.
    missingId: {
      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = rootView.findViewById(id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, so passing a different root type to bind fails here
      // after all lookups succeed.
      return new ItemFishListBinding((ConstraintLayout) rootView, ivUserPhoto, tvChat, tvDate,
          tvUnreadCount, tvUserNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
