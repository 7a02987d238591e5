/*
 * Wraps a signer row: a ConstraintLayout holding an avatar image and text views for signer,
 * nickname, grade and school. Both inflate overloads go through bind, so every field is resolved
 * and checked in one place before the constructor runs.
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

public final class ItemSignerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  /**
   * Some fields are AppCompatTextView and others plain TextView. The declared type decides which
   * methods callers can use without casting, and the layout widget must be assignable to it.
   */
  @NonNull
  public final AppCompatTextView tvSigner;

  @NonNull
  public final TextView tvUserGrade;

  @NonNull
  public final AppCompatTextView tvUserNickname;

  @NonNull
  public final TextView tvUserSchool;

  private ItemSignerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserPhoto,
      @NonNull AppCompatTextView tvSigner, @NonNull TextView tvUserGrade,
      @NonNull AppCompatTextView tvUserNickname, @NonNull TextView tvUserSchool) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.tvSigner = tvSigner;
    this.tvUserGrade = tvUserGrade;
    this.tvUserNickname = tvUserNickname;
    this.tvUserSchool = tvUserSchool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.item_signer, parent, false);
    // A null parent with this flag set throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_signer;
      AppCompatTextView tvSigner = rootView.findViewById(id);
      if (tvSigner == null) {
        break missingId;
      }

      id = R.id.tv_user_grade;
      TextView tvUserGrade = rootView.findViewById(id);
      if (tvUserGrade == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      AppCompatTextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_school;
      TextView tvUserSchool = rootView.findViewById(id);
      if (tvUserSchool == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new ItemSignerBinding((ConstraintLayout) rootView, ivUserPhoto, tvSigner, tvUserGrade,
          tvUserNickname, tvUserSchool);
    }
    // id still holds the child that failed, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
