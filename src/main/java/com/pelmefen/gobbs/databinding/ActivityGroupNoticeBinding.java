/*
 * Holds direct references to the six child views of the group notice layout and to its
 * ConstraintLayout root: a toolbar, an image, an editable text field and three text views. A
 * caller gets an instance from inflate, which builds R.layout.activity_group_notice and passes the
 * result to bind, or from bind alone on a view tree built elsewhere. bind looks up each id in a
 * fixed order and calls the private constructor only when all six are found, so every public field
 * is non-null once an instance exists.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public final class ActivityGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvEditFinish;

  @NonNull
  public final AppCompatEditText tvGroupNotice;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  @NonNull
  public final AppCompatTextView tvUserNickname;

  private ActivityGroupNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserPhoto, @NonNull MaterialToolbar toolBar,
      @NonNull TextView tvEditFinish, @NonNull AppCompatEditText tvGroupNotice,
      @NonNull AppCompatTextView tvUpdateTime, @NonNull AppCompatTextView tvUserNickname) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.toolBar = toolBar;
    this.tvEditFinish = tvEditFinish;
    this.tvGroupNotice = tvGroupNotice;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and
    // attaching is done by hand below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_group_notice, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNoticeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_edit_finish;
      TextView tvEditFinish = rootView.findViewById(id);
      if (tvEditFinish == null) {
        break missingId;
      }

      id = R.id.tv_group_notice;
      AppCompatEditText tvGroupNotice = rootView.findViewById(id);
      if (tvGroupNotice == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      AppCompatTextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityGroupNoticeBinding((ConstraintLayout) rootView, ivUserPhoto, toolBar,
          tvEditFinish, tvGroupNotice, tvUpdateTime, tvUserNickname);
    }
    // Example: if only tv_edit_finish is absent, id still holds R.id.tv_edit_finish, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
