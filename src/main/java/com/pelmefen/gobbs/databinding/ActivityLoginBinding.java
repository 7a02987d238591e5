/*
 * Wraps the login layout in typed references: inflate builds the view tree from
 * R.layout.activity_login, and bind finds fourteen required child views by id and stores them in
 * final public fields next to the ConstraintLayout root. Both inflate overloads end in bind, which
 * is the only caller of the private constructor. A returned binding therefore always has every
 * field set. If any view is missing, bind throws instead of returning a partly filled object.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

/**
 * 登录页面
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreePrivacy;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etInvestCode;

  /**
   * A plain EditText, unlike the two AppCompatEditText inputs; the view at et_phone in the layout
   * must be this class or a subclass, because the assignment in bind casts it.
   */
  @NonNull
  public final EditText etPhone;

  /**
   * 控制操作
   */
  @NonNull
  public final AppCompatImageView ivControlPassword;

  @NonNull
  public final ImageView ivLogo;

  /**
   * 控制登录方式
   */
  @NonNull
  public final TextView tvControlLogin;

  /**
   * 获取验证码
   */
  @NonNull
  public final AppCompatTextView tvGetCode;

  /**
   * 登录
   */
  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLogo;

  @NonNull
  public final AppCompatTextView tvLogoDescription;

  @NonNull
  public final AppCompatTextView tvPhoneArea;

  @NonNull
  public final TextView tvUserPolicy;

  @NonNull
  public final TextView tvUserPrivacy;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * itself checks nothing.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgreePrivacy, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etInvestCode, @NonNull EditText etPhone,
      @NonNull AppCompatImageView ivControlPassword, @NonNull ImageView ivLogo,
      @NonNull TextView tvControlLogin, @NonNull AppCompatTextView tvGetCode,
      @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvLogo,
      @NonNull AppCompatTextView tvLogoDescription, @NonNull AppCompatTextView tvPhoneArea,
      @NonNull TextView tvUserPolicy, @NonNull TextView tvUserPrivacy) {
    this.rootView = rootView;
    this.cbAgreePrivacy = cbAgreePrivacy;
    this.etCode = etCode;
    this.etInvestCode = etInvestCode;
    this.etPhone = etPhone;
    this.ivControlPassword = ivControlPassword;
    this.ivLogo = ivLogo;
    this.tvControlLogin = tvControlLogin;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLogo = tvLogo;
    this.tvLogoDescription = tvLogoDescription;
    this.tvPhoneArea = tvPhoneArea;
    this.tvUserPolicy = tvUserPolicy;
    this.tvUserPrivacy = tvUserPrivacy;
  }

  /**
   * Returns the view passed to bind, which for an inflate result is the freshly inflated tree,
   * whether or not it was attached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and because attachToParent
    // is false the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The inflater
    // is always told false, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one findViewById cannot find under
   * rootView. For example, if both et_code and tv_login were absent, only et_code would be
   * reported. It accepts any view tree, not only one built by inflate.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labelled block used as a forward jump: each break leaves it before the return, so
    // completing the block normally always ends in the constructor call.
    missingId: {
      id = R.id.cb_agree_privacy;
      // findViewById is generic, so the result is cast to CheckBox on assignment; a view with this
      // id but of another class throws ClassCastException here rather than yielding null.
      CheckBox cbAgreePrivacy = rootView.findViewById(id);
      if (cbAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_invest_code;
      AppCompatEditText etInvestCode = rootView.findViewById(id);
      if (etInvestCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_control_password;
      AppCompatImageView ivControlPassword = rootView.findViewById(id);
      if (ivControlPassword == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_control_login;
      TextView tvControlLogin = rootView.findViewById(id);
      if (tvControlLogin == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      AppCompatTextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      AppCompatTextView tvLogo = rootView.findViewById(id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_logo_description;
      AppCompatTextView tvLogoDescription = rootView.findViewById(id);
      if (tvLogoDescription == null) {
        break missingId;
      }

      id = R.id.tv_phone_area;
      AppCompatTextView tvPhoneArea = rootView.findViewById(id);
      if (tvPhoneArea == null) {
        break missingId;
      }

      id = R.id.tv_user_policy;
      TextView tvUserPolicy = rootView.findViewById(id);
      if (tvUserPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_privacy;
      TextView tvUserPrivacy = rootView.findViewById(id);
      if (tvUserPrivacy == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. It runs only after all
      // fourteen lookups have succeeded.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbAgreePrivacy, etCode,
          etInvestCode, etPhone, ivControlPassword, ivLogo, tvControlLogin, tvGetCode, tvLogin,
          tvLogo, tvLogoDescription, tvPhoneArea, tvUserPolicy, tvUserPrivacy);
    }
    // Reached only through a break, so id still holds the id that failed. The name comes back as
    // package:type/entry, e.g. com.pelmefen.gobbs:id/et_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on the return type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
