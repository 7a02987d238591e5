/*
 * Holds typed references to the views of the fragment_finish_school layout so callers need not
 * look each one up. Either inflate overload creates the layout and hands its root to bind. bind
 * finds the toolbar and seven text views by id and builds the immutable holder only when all eight
 * are found. Callers then reach the root through getRoot and each view through its public final
 * field. A missing view makes bind throw rather than return a partly filled holder.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public final class FragmentFinishSchoolBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is a ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvCollegeLabel;

  @NonNull
  public final TextView tvFinish;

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

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private FragmentFinishSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolBar, @NonNull TextView tvCollegeLabel,
      @NonNull TextView tvFinish, @NonNull TextView tvSchoolAreaLabel,
      @NonNull TextView tvSchoolLabel, @NonNull TextView tvSelectCollege,
      @NonNull TextView tvSelectSchool, @NonNull TextView tvSelectSchoolArea) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvCollegeLabel = tvCollegeLabel;
    this.tvFinish = tvFinish;
    this.tvSchoolAreaLabel = tvSchoolAreaLabel;
    this.tvSchoolLabel = tvSchoolLabel;
    this.tvSelectCollege = tvSelectCollege;
    this.tvSelectSchool = tvSelectSchool;
    this.tvSelectSchoolArea = tvSelectSchoolArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is inflated with no layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, while a given parent still supplies layout parameters. Attaching is done afterwards
    // by hand, so parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_finish_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishSchoolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets every failed lookup leave through one exit, and id always holds the
    // last id tried. The checks run in field order, so if tv_finish and tv_school_label are both
    // absent, the message names tv_finish.
    missingId: {
      id = R.id.tool_bar;
      // findViewById searches rootView and its descendants. The result is cast to the local's type
      // on assignment, so a view with this id but another class throws ClassCastException here
      // instead of yielding null.
      MaterialToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_college_label;
      TextView tvCollegeLabel = rootView.findViewById(id);
      if (tvCollegeLabel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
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

      // The cast requires the layout's top element to be a ConstraintLayout; any other root throws
      // ClassCastException, and only after all eight lookups have succeeded.
      return new FragmentFinishSchoolBinding((ConstraintLayout) rootView, toolBar, tvCollegeLabel,
          tvFinish, tvSchoolAreaLabel, tvSchoolLabel, tvSelectCollege, tvSelectSchool,
          tvSelectSchoolArea);
    }
    // Turns the numeric id into its resource name so the exception message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
