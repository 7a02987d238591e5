/*
 * Looks up RecentVisitorActivity's three views by id under a root view, stores them in its
 * annotated fields, and nulls them again in unbind, which may run only once.
 */
package com.pelmefen.gobbs.view.user;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentVisitorActivity_ViewBinding implements Unbinder {
  private RecentVisitorActivity target;

  public RecentVisitorActivity_ViewBinding(RecentVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecentVisitorActivity_ViewBinding(RecentVisitorActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RecentVisitorActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.smartRefreshLayout = null;
    target.toolBar = null;
  }
}
