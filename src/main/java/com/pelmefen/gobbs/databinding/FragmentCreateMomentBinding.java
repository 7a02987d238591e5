/*
 * Binds the moment-composer layout rooted at a ConstraintLayout: inflate builds
 * R.layout.fragment_create_moment, then bind resolves a publish button, a text input, two images,
 * a list and two text views by id. All lookups happen once, here, and are kept in final fields
 * that callers read directly. A missing view aborts with an exception naming it, so no partly
 * bound object escapes.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class FragmentCreateMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPublish;

  @NonNull
  public final EditText etMoment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rlvStatus;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStatus;

  private FragmentCreateMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btPublish, @NonNull EditText etMoment, @NonNull ImageView ivBack,
      @NonNull ImageView ivStatus, @NonNull RecyclerView rlvStatus, @NonNull TextView tvCount,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btPublish = btPublish;
    this.etMoment = etMoment;
    this.ivBack = ivBack;
    this.ivStatus = ivStatus;
    this.rlvStatus = rlvStatus;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the root is returned unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that addView below is the single place the view joins the parent.
    View root = inflater.inflate(R.layout.fragment_create_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateMomentBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, any break jumps past the constructor call to the error path, keeping
    // one exit for all seven checks.
    missingId: {
      id = R.id.bt_publish;
      Button btPublish = rootView.findViewById(id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.et_moment;
      EditText etMoment = rootView.findViewById(id);
      if (etMoment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView causes a ClassCastException here rather
      // than the missing-id error.
      id = R.id.rlv_status;
      RecyclerView rlvStatus = rootView.findViewById(id);
      if (rlvStatus == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentCreateMomentBinding((ConstraintLayout) rootView, btPublish, etMoment,
          ivBack, ivStatus, rlvStatus, tvCount, tvStatus);
    }
    // id still holds the failed lookup's value, for example R.id.tv_count if only that view is
    // absent, so the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
