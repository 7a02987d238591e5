/*
 * Binds the R.layout.item_game_notice tree: a ConstraintLayout root and six children, which are
 * one ImageView and five text views, two of them typed as AppCompatTextView. The inflate overloads
 * build the tree and hand it to bind. bind finds each child by id and creates the immutable holder
 * only when every lookup succeeds; otherwise it throws NullPointerException naming the first id it
 * could not find.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemGameNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView tvNoticeContent;

  /**
   * The view found under tv_status must be an AppCompatTextView or a subclass of it, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final AppCompatTextView tvUserNickname;

  private ItemGameNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserPhoto,
      @NonNull TextView tvNoticeContent, @NonNull AppCompatTextView tvStatus,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull AppCompatTextView tvUserNickname) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.tvNoticeContent = tvNoticeContent;
    this.tvStatus = tvStatus;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies LayoutParams, and attaching is
    // done by the check below.
    View root = inflater.inflate(R.layout.item_game_notice, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break from any check carries the missing id out of the
    // block.
    missingId: {
      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = (ImageView) rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = (TextView) rootView.findViewById(id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      // Checks run top to bottom: if both tv_status and tv_tag2 are absent, only tv_status is
      // reported, because the walk stops there.
      id = R.id.tv_status;
      AppCompatTextView tvStatus = (AppCompatTextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = (TextView) rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = (TextView) rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      AppCompatTextView tvUserNickname = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // Casting the root happens last, so a root of the wrong class throws ClassCastException only
      // after all six children were found.
      return new ItemGameNoticeBinding((ConstraintLayout) rootView, ivUserPhoto, tvNoticeContent,
          tvStatus, tvTag1, tvTag2, tvUserNickname);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
