/*
 * Connects a LoveListActivity to its layout. The constructor looks up the toolbar, list and
 * refresh layout by id and stores them in the activity's fields, then wires three views to the
 * activity's click method through debouncing listeners. unbind reverses this by clearing the
 * fields and listeners, and it may be called only once per instance.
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

public class LoveListActivity_ViewBinding implements Unbinder {
  private LoveListActivity target;

  /**
   * Views that carry a listener are held here so unbind can detach them, because the activity has
   * no fields for them.
   */
  private View myLoveView;

  private View siftLoveView;

  private View publishView;

  public LoveListActivity_ViewBinding(LoveListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoveListActivity_ViewBinding(final LoveListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.rlvLove = Utils.findRequiredViewAsType(source, R.id.rlv_love, "field 'rlvLove'", RecyclerView.class);
    target.refreshLove = Utils.findRequiredViewAsType(source, R.id.refresh_love, "field 'refreshLove'", SmartRefreshLayout.class);
    // All three clickable views call the same click method, which must tell them apart by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.tv_my_love, "method 'click'");
    myLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sift_love, "method 'click'");
    siftLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'click'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoveListActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlvLove = null;
    target.refreshLove = null;

    myLoveView.setOnClickListener(null);
    myLoveView = null;
    siftLoveView.setOnClickListener(null);
    siftLoveView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
