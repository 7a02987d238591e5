/*
 * Binds the activity_report layout: a LinearLayout root holding a content field, a photo
 * RecyclerView, a TagFlowLayout and a CommonToolbar, the last two being this app's own widgets.
 * inflate creates the tree and calls bind. bind finds the four children in order and returns them
 * together, or throws a NullPointerException naming the first missing ID.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.gobbs.view.widget.flowLayout.TagFlowLayout;

public final class ActivityReportBinding implements ViewBinding {
private final LinearLayout rootView;

public final EditText etContent;

public final RecyclerView rvPhoto;

/**
 * The app's TagFlowLayout; the view with ID tagFlow must be that class or a subclass, or the
 * assignment in bind throws ClassCastException.
 */
public final TagFlowLayout tagFlow;

public final CommonToolbar toolBar;

private ActivityReportBinding(LinearLayout rootView, EditText etContent, RecyclerView rvPhoto,
    TagFlowLayout tagFlow, CommonToolbar toolBar) {
  this.rootView = rootView;
  this.etContent = etContent;
  this.rvPhoto = rvPhoto;
  this.tagFlow = tagFlow;
  this.toolBar = toolBar;
}

@Override
public LinearLayout getRoot() {
  return rootView;
}

public static ActivityReportBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static ActivityReportBinding inflate(LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  // Attach is false so the returned view is the layout root; attaching, when requested, is done
  // afterwards by addView.
  View root = inflater.inflate(R.layout.activity_report, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static ActivityReportBinding bind(View rootView) {
  int id;
  missingId: {
    id = R.id.etContent;
    EditText etContent = rootView.findViewById(id);
    if (etContent == null) {
      break missingId;
    }

    id = R.id.rvPhoto;
    RecyclerView rvPhoto = rootView.findViewById(id);
    if (rvPhoto == null) {
      break missingId;
    }

    id = R.id.tagFlow;
    TagFlowLayout tagFlow = rootView.findViewById(id);
    if (tagFlow == null) {
      break missingId;
    }

    id = R.id.toolBar;
    CommonToolbar toolBar = rootView.findViewById(id);
    if (toolBar == null) {
      break missingId;
    }

    // All four lookups succeeded; the root cast to LinearLayout is the last check before the
    // binding is built.
    return new ActivityReportBinding((LinearLayout) rootView, etContent, rvPhoto, tagFlow, toolBar);
  }
  // Reached only after a break, so id names the view whose lookup returned null.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
