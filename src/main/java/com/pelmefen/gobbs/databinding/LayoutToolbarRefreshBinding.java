/*
 * Binds layout_toolbar_refresh, a LinearLayout root holding a Toolbar, a SmartRefreshLayout, a
 * RecyclerView and two TextViews. Unlike the bindings whose root is the SmartRefreshLayout, here
 * refreshLayout is looked up by the refresh_layout id rather than taken from the root. inflate
 * creates the tree and calls bind. bind looks up five ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutToolbarRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvData;

  /**
   * Typed as the androidx.appcompat Toolbar, so the tool_bar element must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRight;

  private LayoutToolbarRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvData,
      @NonNull Toolbar toolBar, @NonNull TextView tvEmpty, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlvData = rlvData;
    this.toolBar = toolBar;
    this.tvEmpty = tvEmpty;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent gives the root that parent's layout parameters, while attaching is
    // left to the explicit step below.
    View root = inflater.inflate(R.layout.layout_toolbar_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarRefreshBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so refresh_layout need not be a
      // direct child of the LinearLayout.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_data;
      RecyclerView rlvData = rootView.findViewById(id);
      if (rlvData == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all five ids resolve; a root of
      // another class then throws ClassCastException.
      return new LayoutToolbarRefreshBinding((LinearLayout) rootView, refreshLayout, rlvData,
          toolBar, tvEmpty, tvRight);
    }
    // For instance, with tool_bar and tv_right both missing, the lookups stop at tool_bar and the
    // message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
