/*
 * Binds the activity_map_detail layout, whose root is a FrameLayout, to five typed fields. These
 * are an image view, a map view from the imported maps library and three AppCompat text views.
 * inflate builds the tree, and bind looks each ID up under the root, throwing on the first one
 * that is absent.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.pelmefen.gobbs.R;

public final class ActivityMapDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind throws ClassCastException if the root it receives is not a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MapView mapDetail;

  @NonNull
  public final AppCompatTextView tvGuide;

  @NonNull
  public final AppCompatTextView tvLocationDetail;

  @NonNull
  public final AppCompatTextView tvLocationName;

  private ActivityMapDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull MapView mapDetail, @NonNull AppCompatTextView tvGuide,
      @NonNull AppCompatTextView tvLocationDetail, @NonNull AppCompatTextView tvLocationName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mapDetail = mapDetail;
    this.tvGuide = tvGuide;
    this.tvLocationDetail = tvLocationDetail;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Adding the
    // root to the parent is done separately below, and only when requested.
    View root = inflater.inflate(R.layout.activity_map_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order from iv_back to tv_location_name. The first null breaks out
    // with id still naming that view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.map_detail;
      MapView mapDetail = rootView.findViewById(id);
      if (mapDetail == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      AppCompatTextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_location_detail;
      AppCompatTextView tvLocationDetail = rootView.findViewById(id);
      if (tvLocationDetail == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      AppCompatTextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      return new ActivityMapDetailBinding((FrameLayout) rootView, ivBack, mapDetail, tvGuide,
          tvLocationDetail, tvLocationName);
    }
    // Reports only the first missing view, as a NullPointerException carrying the ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
