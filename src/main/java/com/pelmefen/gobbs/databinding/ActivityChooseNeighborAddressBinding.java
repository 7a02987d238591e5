/*
 * Gives typed, non-null access to the views of the activity_choose_neighbor_address layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up etSearch, ivDel,
 * refreshLocation, rlvLocation and toolBar by id and hands them to the private constructor; it may
 * also be called on a tree inflated elsewhere. An instance holds only these final references, and
 * bind throws instead of returning one with a view absent.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityChooseNeighborAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final SmartRefreshLayout refreshLocation;

  @NonNull
  public final RecyclerView rlvLocation;

  @NonNull
  public final CommonToolbar toolBar;

  private ActivityChooseNeighborAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivDel,
      @NonNull SmartRefreshLayout refreshLocation, @NonNull RecyclerView rlvLocation,
      @NonNull CommonToolbar toolBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDel = ivDel;
    this.refreshLocation = refreshLocation;
    this.rlvLocation = rlvLocation;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseNeighborAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseNeighborAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // here would make inflate return the parent instead of the layout's root, so the view is added
    // by hand below.
    View root = inflater.inflate(R.layout.activity_choose_neighbor_address, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseNeighborAddressBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Any lookup that returns null breaks out of this labelled block to the error path below; only
    // a complete set reaches the return inside it.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.refresh_location;
      SmartRefreshLayout refreshLocation = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLocation == null) {
        break missingId;
      }

      id = R.id.rlv_location;
      RecyclerView rlvLocation = (RecyclerView) rootView.findViewById(id);
      if (rlvLocation == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CommonToolbar toolBar = (CommonToolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityChooseNeighborAddressBinding((LinearLayout) rootView, etSearch, ivDel,
          refreshLocation, rlvLocation, toolBar);
    }
    // Example: if etSearch is found but ivDel is not, the block is left with id still R.id.ivDel,
    // so the message names ivDel in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
