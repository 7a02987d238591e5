/*
 * Binds the view_marker_store layout to references for its ConstraintLayout root and seven
 * children: a nested ConstraintLayout, three image views, a plain TextView and two
 * AppCompatTextViews. The two inflate overloads both end in bind, which resolves each child by its
 * snake_case id in a fixed order. It constructs the binding only after every lookup succeeds. The
 * first missing child aborts with a NullPointerException that carries its resource name.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ViewMarkerStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStore;

  @NonNull
  public final AppCompatImageView ivCoupon;

  @NonNull
  public final AppCompatImageView ivStore;

  @NonNull
  public final AppCompatImageView ivStoreLabel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final AppCompatTextView tvStoreDescription;

  @NonNull
  public final AppCompatTextView tvStoreName;

  /**
   * Private; bind calls it only after all seven lookups returned non-null views.
   */
  private ViewMarkerStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStore, @NonNull AppCompatImageView ivCoupon,
      @NonNull AppCompatImageView ivStore, @NonNull AppCompatImageView ivStoreLabel,
      @NonNull TextView tvCount, @NonNull AppCompatTextView tvStoreDescription,
      @NonNull AppCompatTextView tvStoreName) {
    this.rootView = rootView;
    this.clStore = clStore;
    this.ivCoupon = ivCoupon;
    this.ivStore = ivStore;
    this.ivStoreLabel = ivStoreLabel;
    this.tvCount = tvCount;
    this.tvStoreDescription = tvStoreDescription;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach, so root is the layout's
    // own top view; addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.view_marker_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // cl_store is searched for like any other child; a view with that id anywhere under rootView,
    // including rootView itself, satisfies it.
    missingId: {
      id = R.id.cl_store;
      ConstraintLayout clStore = rootView.findViewById(id);
      if (clStore == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      AppCompatImageView ivCoupon = rootView.findViewById(id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_store;
      AppCompatImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.iv_store_label;
      AppCompatImageView ivStoreLabel = rootView.findViewById(id);
      if (ivStoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // The field type is TextView, so a tv_count element of any TextView subclass is accepted
      // here.
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_store_description;
      AppCompatTextView tvStoreDescription = rootView.findViewById(id);
      if (tvStoreDescription == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      AppCompatTextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ViewMarkerStoreBinding((ConstraintLayout) rootView, clStore, ivCoupon, ivStore,
          ivStoreLabel, tvCount, tvStoreDescription, tvStoreName);
    }
    // id holds the last lookup tried, which is the one that failed. For example, if only
    // tv_store_name is absent, every earlier check passed and the message names tv_store_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
