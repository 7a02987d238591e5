/*
 * Binds the view_marker_moment layout, a ConstraintLayout root with an image view, a
 * LinearLayoutCompat and three text views, to public fields. Views are resolved through bind,
 * which both inflate overloads call after inflating. Its lookups use the layout's snake_case ids,
 * while the fields use camelCase names. A missing child stops binding with a NullPointerException
 * naming that id.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ViewMarkerMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUserPhoto;

  @NonNull
  public final LinearLayoutCompat llMoment;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMomentContent;

  @NonNull
  public final TextView tvMomentStatus;

  private ViewMarkerMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUserPhoto, @NonNull LinearLayoutCompat llMoment,
      @NonNull TextView tvCount, @NonNull TextView tvMomentContent,
      @NonNull TextView tvMomentStatus) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.llMoment = llMoment;
    this.tvCount = tvCount;
    this.tvMomentContent = tvMomentContent;
    this.tvMomentStatus = tvMomentStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards means root is the layout's top
    // view, which bind needs for its cast and searches.
    View root = inflater.inflate(R.layout.view_marker_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerMomentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order; the first null breaks to the throw and the remaining ids are
    // not tried.
    missingId: {
      id = R.id.iv_user_photo;
      AppCompatImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_moment;
      LinearLayoutCompat llMoment = rootView.findViewById(id);
      if (llMoment == null) {
        break missingId;
      }

      // tv_count is searched for only under rootView, so a view with the same id elsewhere in the
      // window does not affect this lookup.
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_moment_content;
      TextView tvMomentContent = rootView.findViewById(id);
      if (tvMomentContent == null) {
        break missingId;
      }

      id = R.id.tv_moment_status;
      TextView tvMomentStatus = rootView.findViewById(id);
      if (tvMomentStatus == null) {
        break missingId;
      }

      return new ViewMarkerMomentBinding((ConstraintLayout) rootView, ivUserPhoto, llMoment,
          tvCount, tvMomentContent, tvMomentStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
