/*
 * Wraps the activity_person_info layout in an object that holds typed references to its sixteen
 * child views and its ConstraintLayout root. Callers can use either inflate method, and both end
 * in bind, or they can pass an already inflated root straight to bind. bind looks up every child
 * by ID in a fixed order and stops at the first one it cannot find, so a binding it returns has
 * every public field non-null. The fields are final, so a binding stays tied to the views it was
 * built from.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public final class ActivityPersonInfoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, so callers get it typed as ConstraintLayout. bind casts
   * the view it is given to that type, so a layout whose root is another class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSchoolCode;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvCollegeLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRealHint;

  @NonNull
  public final TextView tvSchoolAreaLabel;

  @NonNull
  public final TextView tvSchoolLabel;

  @NonNull
  public final TextView tvSelectCollege;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectSchool;

  @NonNull
  public final TextView tvSelectSchoolArea;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * Held as a plain View with no cast in bind, so a view of any class under view_line satisfies
   * the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityPersonInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSchoolCode, @NonNull EditText etUserName,
      @NonNull MaterialToolbar toolBar, @NonNull TextView tvCodeLabel,
      @NonNull TextView tvCollegeLabel, @NonNull TextView tvNameLabel, @NonNull TextView tvNext,
      @NonNull TextView tvRealHint, @NonNull TextView tvSchoolAreaLabel,
      @NonNull TextView tvSchoolLabel, @NonNull TextView tvSelectCollege,
      @NonNull TextView tvSelectDate, @NonNull TextView tvSelectSchool,
      @NonNull TextView tvSelectSchoolArea, @NonNull TextView tvTimeLabel,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etSchoolCode = etSchoolCode;
    this.etUserName = etUserName;
    this.toolBar = toolBar;
    this.tvCodeLabel = tvCodeLabel;
    this.tvCollegeLabel = tvCollegeLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvNext = tvNext;
    this.tvRealHint = tvRealHint;
    this.tvSchoolAreaLabel = tvSchoolAreaLabel;
    this.tvSchoolLabel = tvSchoolLabel;
    this.tvSelectCollege = tvSelectCollege;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectSchool = tvSelectSchool;
    this.tvSelectSchoolArea = tvSelectSchoolArea;
    this.tvTimeLabel = tvTimeLabel;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, narrowed to ConstraintLayout from the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater only uses parent to build matching
    // layout params. Attaching is done by the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so a missing ID throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each step sets id before it searches, and a null result breaks out of the block and skips
    // the constructor. The order of the steps decides which ID is reported when several are
    // absent. A view of the wrong class throws ClassCastException at its cast and never reaches
    // the message below.
    missingId: {
      id = R.id.et_school_code;
      EditText etSchoolCode = (EditText) rootView.findViewById(id);
      if (etSchoolCode == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = (EditText) rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MaterialToolbar toolBar = (MaterialToolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_code_label;
      TextView tvCodeLabel = (TextView) rootView.findViewById(id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_college_label;
      TextView tvCollegeLabel = (TextView) rootView.findViewById(id);
      if (tvCollegeLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = (TextView) rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_real_hint;
      TextView tvRealHint = (TextView) rootView.findViewById(id);
      if (tvRealHint == null) {
        break missingId;
      }

      id = R.id.tv_school_area_label;
      TextView tvSchoolAreaLabel = (TextView) rootView.findViewById(id);
      if (tvSchoolAreaLabel == null) {
        break missingId;
      }

      id = R.id.tv_school_label;
      TextView tvSchoolLabel = (TextView) rootView.findViewById(id);
      if (tvSchoolLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_college;
      TextView tvSelectCollege = (TextView) rootView.findViewById(id);
      if (tvSelectCollege == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = (TextView) rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_select_school;
      TextView tvSelectSchool = (TextView) rootView.findViewById(id);
      if (tvSelectSchool == null) {
        break missingId;
      }

      id = R.id.tv_select_school_area;
      TextView tvSelectSchoolArea = (TextView) rootView.findViewById(id);
      if (tvSelectSchoolArea == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = (TextView) rootView.findViewById(id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityPersonInfoBinding((ConstraintLayout) rootView, etSchoolCode, etUserName,
          toolBar, tvCodeLabel, tvCollegeLabel, tvNameLabel, tvNext, tvRealHint, tvSchoolAreaLabel,
          tvSchoolLabel, tvSelectCollege, tvSelectDate, tvSelectSchool, tvSelectSchoolArea,
          tvTimeLabel, viewLine);
    }
    // Example: if the first six lookups succeed and tv_next is absent, id equals R.id.tv_next at
    // the break. getResourceName then gives a name of the form package:id/tv_next, and the
    // exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
