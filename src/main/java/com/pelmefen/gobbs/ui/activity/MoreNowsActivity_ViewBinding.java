/*
 * Binds MoreNowsActivity's toolbar, list and refresh layout by id and clears them on unbind.
 * unbind() may be called only once.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreNowsActivity_ViewBinding implements Unbinder {
  private MoreNowsActivity target;

  @UiThread
  public MoreNowsActivity_ViewBinding(MoreNowsActivity target) {
    // The window's decor view is the lookup root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreNowsActivity_ViewBinding(MoreNowsActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    // The id refreshLayout differs from the field name, so a failed lookup reports the field
    // smartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreNowsActivity target = this.target;
    // Clearing target first makes a second call fail here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvData = null;
    target.smartRefreshLayout = null;
  }
}
