/*
 * Gives typed access to the eight child views of the recommended-friend item layout, whose root is
 * a ConstraintLayout. The inflate overloads create the layout and pass its root to bind. bind
 * finds each child by its snake_case ID in a fixed order and builds the binding when all are
 * found. At the first absent view, bind throws a NullPointerException whose message carries that
 * view's resource name. Bindings share no state, and each call wraps whatever view tree it is
 * given.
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

/**
 * All view fields are final and are filled only by the private constructor, which bind invokes
 * after every lookup has succeeded.
 */
public final class ItemRecommendFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMasterFlag;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUserName;

  private ItemRecommendFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMasterFlag, @NonNull ImageView ivUserPhoto, @NonNull TextView tvGrade,
      @NonNull TextView tvOnlineTime, @NonNull TextView tvOperate, @NonNull TextView tvSchoolName,
      @NonNull TextView tvSign, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivMasterFlag = ivMasterFlag;
    this.ivUserPhoto = ivUserPhoto;
    this.tvGrade = tvGrade;
    this.tvOnlineTime = tvOnlineTime;
    this.tvOperate = tvOperate;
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
  public static ItemRecommendFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while parent can still supply
    // layout params. Attaching is done separately by addView, so attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.item_recommend_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFriendBinding bind(@NonNull View rootView) {
    int id;
    // IDs here are snake_case while fields are camelCase, e.g. R.id.iv_master_flag fills
    // ivMasterFlag. Renaming an ID in the layout means changing the matching lookup.
    missingId: {
      id = R.id.iv_master_flag;
      ImageView ivMasterFlag = rootView.findViewById(id);
      if (ivMasterFlag == null) {
        break missingId;
      }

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

      id = R.id.tv_online_time;
      TextView tvOnlineTime = rootView.findViewById(id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = rootView.findViewById(id);
      if (tvOperate == null) {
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

      // Reached only when all eight lookups succeed; the cast then throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemRecommendFriendBinding((ConstraintLayout) rootView, ivMasterFlag, ivUserPhoto,
          tvGrade, tvOnlineTime, tvOperate, tvSchoolName, tvSign, tvUserName);
    }
    // For example, a missing tv_online_time reports "com.pelmefen.gobbs:id/tv_online_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
