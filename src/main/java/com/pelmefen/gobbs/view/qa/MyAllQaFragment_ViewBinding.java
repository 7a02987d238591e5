/*
 * Binds MyAllQaFragment's list and refresh-layout fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAllQaFragment_ViewBinding implements Unbinder {
  private MyAllQaFragment target;

  public MyAllQaFragment_ViewBinding(MyAllQaFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type. The quoted field name goes into
    // that message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAllQaFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.smartRefreshLayout = null;
  }
}
