/*
 * Connects MyLoveActivity's toolbar, list and refresh layout to its fields, and sends taps on the
 * publish icon to target.click. Each lookup is required, so a missing id or a view of another
 * class fails at binding. unbind() then nulls the fields, detaches the one listener and may run
 * only once.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyLoveActivity's views from its content view into its fields and routes clicks to
 * target.click. unbind() undoes it.
 */
public class MyLoveActivity_ViewBinding implements Unbinder {
  private MyLoveActivity target;

  /**
   * Kept only so unbind() can detach the publish listener. iv_publish has no field on the target.
   */
  private View ivPublishView;

  public MyLoveActivity_ViewBinding(MyLoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLoveActivity_ViewBinding(final MyLoveActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.rlvLove = Utils.findRequiredViewAsType(source, R.id.rlv_love, "field 'rlvLove'", RecyclerView.class);
    target.refreshLove = Utils.findRequiredViewAsType(source, R.id.refresh_love, "field 'refreshLove'", SmartRefreshLayout.class);
    // iv_publish is a click target only. The quoted text names the method in the error message if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'click'");
    ivPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyLoveActivity target = this.target;
    // A second unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlvLove = null;
    target.refreshLove = null;

    ivPublishView.setOnClickListener(null);
    ivPublishView = null;
  }
}
