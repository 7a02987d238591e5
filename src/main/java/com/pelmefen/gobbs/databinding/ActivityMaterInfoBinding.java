/*
 * Binds the activity_mater_info layout, rooted at a ConstraintLayout, to fourteen typed fields.
 * These are an EditText, an ImageView, a MaterialToolbar from the Material Components library and
 * eleven TextViews. Creation goes through inflate or bind only, since the constructor is private.
 * bind verifies each ID before any field is set, so a returned binding never holds a null view. A
 * layout that lacks any of the fourteen IDs makes bind throw instead.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public final class ActivityMaterInfoBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, which lets callers use ConstraintLayout methods
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Checked like the other views. A view of a different class under tool_bar fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvCollegeLabel;

  @NonNull
  public final TextView tvInfoLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvSchoolAreaLabel;

  @NonNull
  public final TextView tvSchoolLabel;

  @NonNull
  public final TextView tvSelectCollege;

  @NonNull
  public final TextView tvSelectSchool;

  @NonNull
  public final TextView tvSelectSchoolArea;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Takes the views in the same order that bind finds them and stores each one unchanged.
   */
  private ActivityMaterInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etUserName,
      @NonNull ImageView ivPhoto, @NonNull MaterialToolbar toolBar, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvCollegeLabel,
      @NonNull TextView tvInfoLabel, @NonNull TextView tvNameLabel,
      @NonNull TextView tvSchoolAreaLabel, @NonNull TextView tvSchoolLabel,
      @NonNull TextView tvSelectCollege, @NonNull TextView tvSelectSchool,
      @NonNull TextView tvSelectSchoolArea, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.ivPhoto = ivPhoto;
    this.toolBar = toolBar;
    this.tvAccount = tvAccount;
    this.tvAccountLabel = tvAccountLabel;
    this.tvCollegeLabel = tvCollegeLabel;
    this.tvInfoLabel = tvInfoLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvSchoolAreaLabel = tvSchoolAreaLabel;
    this.tvSchoolLabel = tvSchoolLabel;
    this.tvSelectCollege = tvSelectCollege;
    this.tvSelectSchool = tvSelectSchool;
    this.tvSelectSchoolArea = tvSelectSchoolArea;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false keeps the inflater from attaching, so inflate returns the layout root
    // itself. bind needs that root as its search root and cast target.
    View root = inflater.inflate(R.layout.activity_mater_info, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterInfoBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path knows which ID failed.
    int id;
    // All fourteen lookups must succeed to reach the return inside this block. Any null breaks out
    // to the code after it.
    missingId: {
      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MaterialToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Worked case: a layout with tv_account but no tv_account_label passes this check. It breaks
      // at the next one and reports tv_account_label.
      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_label;
      TextView tvAccountLabel = rootView.findViewById(id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_college_label;
      TextView tvCollegeLabel = rootView.findViewById(id);
      if (tvCollegeLabel == null) {
        break missingId;
      }

      id = R.id.tv_info_label;
      TextView tvInfoLabel = rootView.findViewById(id);
      if (tvInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_school_area_label;
      TextView tvSchoolAreaLabel = rootView.findViewById(id);
      if (tvSchoolAreaLabel == null) {
        break missingId;
      }

      id = R.id.tv_school_label;
      TextView tvSchoolLabel = rootView.findViewById(id);
      if (tvSchoolLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_college;
      TextView tvSelectCollege = rootView.findViewById(id);
      if (tvSelectCollege == null) {
        break missingId;
      }

      id = R.id.tv_select_school;
      TextView tvSelectSchool = rootView.findViewById(id);
      if (tvSelectSchool == null) {
        break missingId;
      }

      id = R.id.tv_select_school_area;
      TextView tvSelectSchoolArea = rootView.findViewById(id);
      if (tvSelectSchoolArea == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only with fourteen non-null views. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityMaterInfoBinding((ConstraintLayout) rootView, etUserName, ivPhoto, toolBar,
          tvAccount, tvAccountLabel, tvCollegeLabel, tvInfoLabel, tvNameLabel, tvSchoolAreaLabel,
          tvSchoolLabel, tvSelectCollege, tvSelectSchool, tvSelectSchoolArea, tvSubmit);
    }
    // Builds the error text from the ID's full resource name rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
