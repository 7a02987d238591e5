/*
 * Binds the activity_create_exclusive_locate layout to four typed fields plus its ConstraintLayout
 * root. inflate creates the tree and defers to bind, which finds etName, toolBar, tvDetailAddress
 * and tvVisible in that order and fails on the first one absent. The resulting object cannot be
 * changed after it is built.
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

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public final class ActivityCreateExclusiveLocateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final CommonToolbar toolBar;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvVisible;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityCreateExclusiveLocateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull CommonToolbar toolBar,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvVisible) {
    this.rootView = rootView;
    this.etName = etName;
    this.toolBar = toolBar;
    this.tvDetailAddress = tvDetailAddress;
    this.tvVisible = tvVisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateExclusiveLocateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build layout params from,
    // so the root carries no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateExclusiveLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_exclusive_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateExclusiveLocateBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CommonToolbar toolBar = (CommonToolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvDetailAddress;
      TextView tvDetailAddress = (TextView) rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tvVisible;
      TextView tvVisible = (TextView) rootView.findViewById(id);
      if (tvVisible == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose top view is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityCreateExclusiveLocateBinding((ConstraintLayout) rootView, etName, toolBar,
          tvDetailAddress, tvVisible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing id; later views are never looked up, so fixing
    // one may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
