/*
 * Holds typed references to the activity_address_album views: a refresh layout around a list, plus
 * a toolbar. inflate builds the tree and hands it to bind, which checks each required ID in order
 * and throws on the first one that is absent.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAddressAlbumBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvData;

  public final CommonToolbar toolBar;

  private ActivityAddressAlbumBinding(LinearLayout rootView,
      SmartRefreshLayout refreshLayout, RecyclerView rvData,
      CommonToolbar toolBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.toolBar = toolBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddressAlbumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds to parent only if asked; a null parent with attachToParent
   * true fails on addView.
   */
  public static ActivityAddressAlbumBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All three views are required, and the root must be a LinearLayout for the cast to succeed.
   */
  public static ActivityAddressAlbumBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so an early break leaves the failing ID in id.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CommonToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityAddressAlbumBinding((LinearLayout) rootView, refreshLayout, rvData,
          toolBar);
    }
    // The resource name makes the NullPointerException message point to the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
