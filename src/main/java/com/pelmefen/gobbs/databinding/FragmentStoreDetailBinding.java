/*
 * Binds the fragment_store_detail layout, whose root is a CardView, to its image views, a
 * ConstraintLayout container, a Button and four TextViews. inflate builds the tree from the layout
 * resource and defers to bind. bind resolves the eight children by id and either returns a fully
 * populated binding or throws, naming the first one it could not find. getRoot returns the
 * CardView so the caller can attach it.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class FragmentStoreDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ConstraintLayout llStore;

  /**
   * Declared as Button, so the view with id tv_explore must be a Button or a subclass; any other
   * type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Button tvExplore;

  @NonNull
  public final TextView tvStoreDescription;

  @NonNull
  public final TextView tvStoreLocation;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreWork;

  private FragmentStoreDetailBinding(@NonNull CardView rootView, @NonNull ImageView ivCoupon,
      @NonNull ImageView ivStore, @NonNull ConstraintLayout llStore, @NonNull Button tvExplore,
      @NonNull TextView tvStoreDescription, @NonNull TextView tvStoreLocation,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreWork) {
    this.rootView = rootView;
    this.ivCoupon = ivCoupon;
    this.ivStore = ivStore;
    this.llStore = llStore;
    this.tvExplore = tvExplore;
    this.tvStoreDescription = tvStoreDescription;
    this.tvStoreLocation = tvStoreLocation;
    this.tvStoreName = tvStoreName;
    this.tvStoreWork = tvStoreWork;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the CardView itself, which bind needs for
    // its cast. The manual addView then attaches when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every findViewById, so after a break it always refers to the lookup
    // that returned null.
    missingId: {
      id = R.id.iv_coupon;
      ImageView ivCoupon = rootView.findViewById(id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.ll_store;
      ConstraintLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      Button tvExplore = rootView.findViewById(id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_store_description;
      TextView tvStoreDescription = rootView.findViewById(id);
      if (tvStoreDescription == null) {
        break missingId;
      }

      id = R.id.tv_store_location;
      TextView tvStoreLocation = rootView.findViewById(id);
      if (tvStoreLocation == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_work;
      TextView tvStoreWork = rootView.findViewById(id);
      if (tvStoreWork == null) {
        break missingId;
      }

      return new FragmentStoreDetailBinding((CardView) rootView, ivCoupon, ivStore, llStore,
          tvExplore, tvStoreDescription, tvStoreLocation, tvStoreName, tvStoreWork);
    }
    // Building the message from getResourceName, e.g. com.pelmefen.gobbs:id/tv_store_work, points
    // to the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
