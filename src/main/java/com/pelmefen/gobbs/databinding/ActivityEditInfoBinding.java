/*
 * Binds the activity_edit_info layout's eleven child views and its ConstraintLayout root to final
 * fields. Callers either use an inflate overload, which forwards the new root to bind, or call
 * bind on an existing tree. bind checks each view in field order and only then runs the private
 * constructor. The lookups mix snake_case ids such as R.id.iv_photo with camelCase ones such as
 * R.id.rgGroup, so each field's id is given by the code below, not by a naming rule.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityEditInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBirthLabel;

  @NonNull
  public final TextView tvEditBirth;

  @NonNull
  public final TextView tvHeadHint;

  @NonNull
  public final TextView tvSexLabel;

  @NonNull
  public final TextView tvShowAuth;

  @NonNull
  public final ImageView viewBackground;

  private ActivityEditInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioGroup rgGroup,
      @NonNull Toolbar toolBar, @NonNull TextView tvBirthLabel, @NonNull TextView tvEditBirth,
      @NonNull TextView tvHeadHint, @NonNull TextView tvSexLabel, @NonNull TextView tvShowAuth,
      @NonNull ImageView viewBackground) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGroup = rgGroup;
    this.toolBar = toolBar;
    this.tvBirthLabel = tvBirthLabel;
    this.tvEditBirth = tvEditBirth;
    this.tvHeadHint = tvHeadHint;
    this.tvSexLabel = tvSexLabel;
    this.tvShowAuth = tvShowAuth;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root, which bind needs;
    // a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Each step stores the id before calling findViewById, so whichever lookup first returns null
    // leaves its own id behind when the block breaks.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = (RadioButton) rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = (RadioButton) rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rgGroup;
      RadioGroup rgGroup = (RadioGroup) rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // This field is an androidx.appcompat Toolbar; if the view under R.id.tool_bar is another
      // class, the cast throws ClassCastException, not the missing-view exception.
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_birth_label;
      TextView tvBirthLabel = (TextView) rootView.findViewById(id);
      if (tvBirthLabel == null) {
        break missingId;
      }

      id = R.id.tv_edit_birth;
      TextView tvEditBirth = (TextView) rootView.findViewById(id);
      if (tvEditBirth == null) {
        break missingId;
      }

      id = R.id.tv_head_hint;
      TextView tvHeadHint = (TextView) rootView.findViewById(id);
      if (tvHeadHint == null) {
        break missingId;
      }

      id = R.id.tv_sex_label;
      TextView tvSexLabel = (TextView) rootView.findViewById(id);
      if (tvSexLabel == null) {
        break missingId;
      }

      id = R.id.tv_show_auth;
      TextView tvShowAuth = (TextView) rootView.findViewById(id);
      if (tvShowAuth == null) {
        break missingId;
      }

      id = R.id.view_background;
      // findViewById searches rootView and all its descendants, so a view found deep in a nested
      // group counts the same as a direct child.
      ImageView viewBackground = (ImageView) rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ActivityEditInfoBinding((ConstraintLayout) rootView, ivPhoto, rbFemale, rbMale,
          rgGroup, toolBar, tvBirthLabel, tvEditBirth, tvHeadHint, tvSexLabel, tvShowAuth,
          viewBackground);
    }
    // Example: if the tree has every view except tv_sex_label, id is R.id.tv_sex_label here, and
    // tv_show_auth and view_background are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
