/*
 * Gives typed access to the six child views of the recommended-schoolmates item layout, whose root
 * is a ConstraintLayout. Inflation runs through the three-argument inflate into bind. bind looks
 * up each child by ID in order and constructs the binding once all are present. Otherwise it
 * throws naming the first absent ID.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

/**
 * Created only through bind, whose private constructor call follows successful lookups, so every
 * final field is non-null.
 */
public final class ItemRecommendSchoolmatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the layout's iv_check view must be an
   * AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUserName;

  private ItemRecommendSchoolmatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull ImageView ivUserPhoto, @NonNull TextView tvGrade,
      @NonNull TextView tvSchoolName, @NonNull TextView tvSign, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivUserPhoto = ivUserPhoto;
    this.tvGrade = tvGrade;
    this.tvSchoolName = tvSchoolName;
    this.tvSign = tvSign;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendSchoolmatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendSchoolmatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root through addView afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_schoolmates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendSchoolmatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      // findViewById is generic, so the result is cast to the target type on assignment; a view of
      // another class under this ID throws ClassCastException here rather than breaking out.
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // R.id.iv_user_photo is also used by the recommended-friend binding; lookups search only
      // rootView's subtree, so the shared ID does not mix up the two layouts.
      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemRecommendSchoolmatesBinding((ConstraintLayout) rootView, ivCheck, ivUserPhoto,
          tvGrade, tvSchoolName, tvSign, tvUserName);
    }
    // id still holds the ID of the failed lookup, e.g. "com.pelmefen.gobbs:id/iv_check" when iv_check
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
