/*
 * Binds the activity_map_search layout, rooted at a LinearLayout, to eleven typed fields,
 * including an EditText, two RecyclerViews and the project's TagFlowLayout. The inflate overloads
 * create the tree and defer to bind. bind checks every required ID under the root in a fixed
 * order, then either builds the binding or throws, naming the first absent ID. Callers then read
 * the public final fields and getRoot; nothing is looked up again after bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.flowLayout.TagFlowLayout;

public final class ActivityMapSearchBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RecyclerView rlvStore;

  @NonNull
  public final RecyclerView rvSearchUser;

  @NonNull
  public final TagFlowLayout tagFlowHistory;

  @NonNull
  public final TextView tvPlaceTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvUserTitle;

  private ActivityMapSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivDel, @NonNull LinearLayout llData,
      @NonNull LinearLayout llSearchHistory, @NonNull RecyclerView rlvStore,
      @NonNull RecyclerView rvSearchUser, @NonNull TagFlowLayout tagFlowHistory,
      @NonNull TextView tvPlaceTitle, @NonNull TextView tvSearch, @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.llData = llData;
    this.llSearchHistory = llSearchHistory;
    this.rlvStore = rlvStore;
    this.rvSearchUser = rvSearchUser;
    this.tagFlowHistory = tagFlowHistory;
    this.tvPlaceTitle = tvPlaceTitle;
    this.tvSearch = tvSearch;
    this.tvUserTitle = tvUserTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root layout params from that
    // parent. The manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSearchBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this label skips the constructor call and falls through to the error path.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // For example, if ivDel is absent, id holds R.id.ivDel at the break. ivDel is then reported
      // even when later views such as tvSearch are also missing.
      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llSearchHistory;
      LinearLayout llSearchHistory = rootView.findViewById(id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.rlv_store;
      RecyclerView rlvStore = rootView.findViewById(id);
      if (rlvStore == null) {
        break missingId;
      }

      id = R.id.rvSearchUser;
      RecyclerView rvSearchUser = rootView.findViewById(id);
      if (rvSearchUser == null) {
        break missingId;
      }

      id = R.id.tagFlowHistory;
      // The generic findViewById result is cast on assignment. A view of another class under this
      // ID therefore throws ClassCastException here, before any null check.
      TagFlowLayout tagFlowHistory = rootView.findViewById(id);
      if (tagFlowHistory == null) {
        break missingId;
      }

      id = R.id.tvPlaceTitle;
      TextView tvPlaceTitle = rootView.findViewById(id);
      if (tvPlaceTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvUserTitle;
      TextView tvUserTitle = rootView.findViewById(id);
      if (tvUserTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is cast to LinearLayout here.
      return new ActivityMapSearchBinding((LinearLayout) rootView, etSearch, ivBack, ivDel, llData,
          llSearchHistory, rlvStore, rvSearchUser, tagFlowHistory, tvPlaceTitle, tvSearch,
          tvUserTitle);
    }
    // The resource name comes from the root's Resources, so an ID unknown to them makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
