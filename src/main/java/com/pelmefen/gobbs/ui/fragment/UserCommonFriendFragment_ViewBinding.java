/*
 * Looks up the rvData list, refresh layout, empty-state frame and friend title in the given root
 * view and stores each in the matching field of the UserCommonFriendFragment. unbind() later
 * clears those fields again.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserCommonFriendFragment_ViewBinding implements Unbinder {
  private UserCommonFriendFragment target;

  public UserCommonFriendFragment_ViewBinding(UserCommonFriendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is absent or the view is
    // of another type, so the layout must contain all four ids.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
    target.tvFriendTitle = Utils.findRequiredViewAsType(source, R.id.tvFriendTitle, "field 'tvFriendTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCommonFriendFragment target = this.target;
    // Because target is nulled first, a second unbind() call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.smartRefreshLayout = null;
    target.rlEmpty = null;
    target.tvFriendTitle = null;
  }
}
