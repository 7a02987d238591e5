/*
 * Binds the toolbar, list, refresh layout and empty-state frame of a SingerListActivity into its
 * fields and clears them again on unbind. Lookups happen once, in the constructor, and fail at
 * once if a view is missing or has the wrong type.
 */
package com.pelmefen.gobbs.view.chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingerListActivity_ViewBinding implements Unbinder {
  private SingerListActivity target;

  @UiThread
  public SingerListActivity_ViewBinding(SingerListActivity target) {
    // With no explicit source, lookups search the window's decor view, so setContentView must have
    // run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingerListActivity_ViewBinding(SingerListActivity target, View source) {
    this.target = target;

    // Each call throws if the id is absent or the view is not of the given class, naming the field
    // in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", RecyclerView.class);
    // The field name differs from the id name; the quoted string names the field for the error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently repeating.
    this.target = null;

    target.toolBar = null;
    target.rlvData = null;
    target.smartRefreshLayout = null;
    target.flEmpty = null;
  }
}
