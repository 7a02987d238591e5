/*
 * Binds the activity_write_impress layout: a ConstraintLayout root holding an EditText, an
 * ImageView, a MaterialToolbar and two TextViews. inflate creates the views and hands the root to
 * bind. bind checks the five ids in order and either builds an instance with all fields non-null
 * or throws a NullPointerException naming the first one missing.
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

public final class ActivityWriteImpressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etImpress;

  @NonNull
  public final ImageView ivUserPhoto;

  /**
   * MaterialToolbar comes from the Material Components library, so the layout must place that
   * class or a subclass at R.id.tool_bar, or bind fails its cast.
   */
  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvPublish;

  private ActivityWriteImpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etImpress, @NonNull ImageView ivUserPhoto, @NonNull MaterialToolbar toolBar,
      @NonNull TextView tvContentCount, @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.etImpress = etImpress;
    this.ivUserPhoto = ivUserPhoto;
    this.toolBar = toolBar;
    this.tvContentCount = tvContentCount;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteImpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only, and attachment is done with addView when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityWriteImpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_impress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteImpressBinding bind(@NonNull View rootView) {
    int id;
    // Every id here is snake_case (et_impress, iv_user_photo, tool_bar, tv_content_count,
    // tv_publish), while the fields are camelCase. Renaming a field leaves the lookup unchanged;
    // renaming an id in the layout breaks it.
    missingId: {
      id = R.id.et_impress;
      EditText etImpress = (EditText) rootView.findViewById(id);
      if (etImpress == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = (ImageView) rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MaterialToolbar toolBar = (MaterialToolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = (TextView) rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = (TextView) rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout, even when all five children were found.
      return new ActivityWriteImpressBinding((ConstraintLayout) rootView, etImpress, ivUserPhoto,
          toolBar, tvContentCount, tvPublish);
    }
    // id holds the first of the five ids whose lookup returned null; it is turned into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
