/*
 * Binds the activity_publish_secret layout: a LinearLayout root containing a text field, a photo
 * RecyclerView, this app's CommonToolbar, and a topic row with its labels and delete icon. Callers
 * either inflate a new tree or bind an existing one, then use the fields. bind fetches all eight
 * children and returns them together, or throws naming the first one that is missing, so a caller
 * never sees a null field.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public final class ActivityPublishSecretBinding implements ViewBinding {
private final LinearLayout rootView;

public final EditText etContent;

public final ImageView ivDelTopic;

public final LinearLayout llChooseTopic;

public final RecyclerView rvPhoto;

/**
 * Typed as the app's CommonToolbar, so the view with ID toolBar must be that class or a subclass.
 * Otherwise the implicit cast on findViewById's generic result throws ClassCastException during
 * bind.
 */
public final CommonToolbar toolBar;

public final TextView tvAddTopic;

public final TextView tvChooseTopic;

public final TextView tvNum;

private ActivityPublishSecretBinding(LinearLayout rootView, EditText etContent,
    ImageView ivDelTopic, LinearLayout llChooseTopic, RecyclerView rvPhoto, CommonToolbar toolBar,
    TextView tvAddTopic, TextView tvChooseTopic, TextView tvNum) {
  this.rootView = rootView;
  this.etContent = etContent;
  this.ivDelTopic = ivDelTopic;
  this.llChooseTopic = llChooseTopic;
  this.rvPhoto = rvPhoto;
  this.toolBar = toolBar;
  this.tvAddTopic = tvAddTopic;
  this.tvChooseTopic = tvChooseTopic;
  this.tvNum = tvNum;
}

@Override
public LinearLayout getRoot() {
  return rootView;
}

/**
 * Forwards with a null parent and no attaching, leaving placement of the root entirely to the
 * caller.
 */
public static ActivityPublishSecretBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static ActivityPublishSecretBinding inflate(LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_publish_secret, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Accepts any already inflated tree, not just one from inflate, as long as it contains these IDs
 * and has a LinearLayout root.
 */
public static ActivityPublishSecretBinding bind(View rootView) {
  int id;
  missingId: {
    id = R.id.etContent;
    EditText etContent = rootView.findViewById(id);
    if (etContent == null) {
      break missingId;
    }

    id = R.id.ivDelTopic;
    ImageView ivDelTopic = rootView.findViewById(id);
    if (ivDelTopic == null) {
      break missingId;
    }

    id = R.id.llChooseTopic;
    // A nested LinearLayout separate from the root; only rootView goes through the root cast, so
    // the two types are checked independently.
    LinearLayout llChooseTopic = rootView.findViewById(id);
    if (llChooseTopic == null) {
      break missingId;
    }

    id = R.id.rvPhoto;
    RecyclerView rvPhoto = rootView.findViewById(id);
    if (rvPhoto == null) {
      break missingId;
    }

    id = R.id.toolBar;
    CommonToolbar toolBar = rootView.findViewById(id);
    if (toolBar == null) {
      break missingId;
    }

    id = R.id.tvAddTopic;
    TextView tvAddTopic = rootView.findViewById(id);
    if (tvAddTopic == null) {
      break missingId;
    }

    id = R.id.tvChooseTopic;
    TextView tvChooseTopic = rootView.findViewById(id);
    if (tvChooseTopic == null) {
      break missingId;
    }

    id = R.id.tvNum;
    TextView tvNum = rootView.findViewById(id);
    if (tvNum == null) {
      break missingId;
    }

    // Reached only when all eight lookups succeeded; the fields are assigned in the constructor's
    // parameter order, which must match this argument list.
    return new ActivityPublishSecretBinding((LinearLayout) rootView, etContent, ivDelTopic,
        llChooseTopic, rvPhoto, toolBar, tvAddTopic, tvChooseTopic, tvNum);
  }
  // Turns the failed numeric ID into its resource name so the exception identifies the view by
  // name rather than by number.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
