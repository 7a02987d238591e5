/*
 * Maps the activity_edit_user_data layout onto eight final view fields and its LinearLayout root.
 * inflate builds the tree and calls bind, which locates each view by id in field order. bind then
 * either returns the finished binding or throws, naming the first id it could not find.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityEditUserDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  private ActivityEditUserDataBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNickName, @NonNull ImageView ivHead, @NonNull Toolbar toolBar,
      @NonNull TextView tvBirth, @NonNull TextView tvSave, @NonNull TextView tvSchoolName,
      @NonNull TextView tvSex, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.ivHead = ivHead;
    this.toolBar = toolBar;
    this.tvBirth = tvBirth;
    this.tvSave = tvSave;
    this.tvSchoolName = tvSchoolName;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; passing a parent still lets inflation
    // apply the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_edit_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserDataBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Lookups run in the order below and stop at the first null; views after that point are never
    // searched.
    missingId: {
      id = R.id.etNickName;
      EditText etNickName = (EditText) rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Here toolBar is an androidx.appcompat Toolbar, and the cast throws ClassCastException if
      // R.id.toolBar refers to a view of another class.
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = (TextView) rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = (TextView) rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = (TextView) rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // rootView itself is cast to LinearLayout, so bind also needs the tree's top view to be a
      // LinearLayout.
      return new ActivityEditUserDataBinding((LinearLayout) rootView, etNickName, ivHead, toolBar,
          tvBirth, tvSave, tvSchoolName, tvSex, tvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name. For example, a missing tvSave
    // gives the prefix followed by that id's package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
