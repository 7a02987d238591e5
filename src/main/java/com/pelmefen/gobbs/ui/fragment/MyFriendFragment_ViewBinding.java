/*
 * Binds a MyFriendFragment's list, empty-state frame and refresh layout to the views with those
 * ids under the given root view, and clears them again on unbind. The constructor fails if any
 * required view is missing or has the wrong type.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFriendFragment_ViewBinding implements Unbinder {
  private MyFriendFragment target;

  public MyFriendFragment_ViewBinding(MyFriendFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFriendFragment target = this.target;
    // Only the first unbind succeeds, because it nulls target; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.rlEmpty = null;
    target.smartRefreshLayout = null;
  }
}
