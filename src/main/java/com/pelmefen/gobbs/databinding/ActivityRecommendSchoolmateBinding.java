/*
 * Binds the activity_recommend_schoolmate layout: a ConstraintLayout root with a RecyclerView, a
 * Toolbar, two choose and cancel-choose labels and an empty-state label. inflate delegates to
 * bind. bind looks each child up once and returns a binding only when all five exist. Otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityRecommendSchoolmateBinding implements ViewBinding {
/**
 * Unlike the LinearLayout roots of the other bindings, this root is a ConstraintLayout, and bind
 * casts to that type.
 */
private final ConstraintLayout rootView;

public final RecyclerView rvData;

public final Toolbar toolBar;

public final TextView tvCancelChoose;

public final TextView tvChoose;

public final TextView tvEmpty;

private ActivityRecommendSchoolmateBinding(ConstraintLayout rootView, RecyclerView rvData,
    Toolbar toolBar, TextView tvCancelChoose, TextView tvChoose, TextView tvEmpty) {
  this.rootView = rootView;
  this.rvData = rvData;
  this.toolBar = toolBar;
  this.tvCancelChoose = tvCancelChoose;
  this.tvChoose = tvChoose;
  this.tvEmpty = tvEmpty;
}

@Override
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Uses no parent, so the caller must attach getRoot() and the root gets no parent-derived layout
 * params.
 */
public static ActivityRecommendSchoolmateBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static ActivityRecommendSchoolmateBinding inflate(LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_recommend_schoolmate, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static ActivityRecommendSchoolmateBinding bind(View rootView) {
  int id;
  missingId: {
    id = R.id.rvData;
    RecyclerView rvData = rootView.findViewById(id);
    if (rvData == null) {
      break missingId;
    }

    // The field is named toolBar but the layout ID is tool_bar; a rename on either side breaks
    // this lookup, not compilation of the field.
    id = R.id.tool_bar;
    Toolbar toolBar = rootView.findViewById(id);
    if (toolBar == null) {
      break missingId;
    }

    id = R.id.tv_cancel_choose;
    TextView tvCancelChoose = rootView.findViewById(id);
    if (tvCancelChoose == null) {
      break missingId;
    }

    id = R.id.tv_choose;
    TextView tvChoose = rootView.findViewById(id);
    if (tvChoose == null) {
      break missingId;
    }

    id = R.id.tv_empty;
    TextView tvEmpty = rootView.findViewById(id);
    if (tvEmpty == null) {
      break missingId;
    }

    // Throws ClassCastException if the supplied root is not a ConstraintLayout.
    return new ActivityRecommendSchoolmateBinding((ConstraintLayout) rootView, rvData, toolBar,
        tvCancelChoose, tvChoose, tvEmpty);
  }
  // id still holds the last ID tried, which is the failing one, since each lookup assigns id
  // before searching.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
