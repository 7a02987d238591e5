/*
 * Binds the toolbar, the list and the refresh layout of RecentVisitorActivity to its fields by
 * view ID, and nulls them again on unbind. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches a given root view.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentVisitorActivity_ViewBinding implements Unbinder {
  private RecentVisitorActivity target;

  public RecentVisitorActivity_ViewBinding(RecentVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecentVisitorActivity_ViewBinding(RecentVisitorActivity target, View source) {
    this.target = target;

    // These are required lookups that also check the view's type, and the string names the field
    // in the failure message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
  }

  @Override
  public void unbind() {
    RecentVisitorActivity target = this.target;
    // A binder can be unbound once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.smartRefreshLayout = null;
    target.toolBar = null;
  }
}
