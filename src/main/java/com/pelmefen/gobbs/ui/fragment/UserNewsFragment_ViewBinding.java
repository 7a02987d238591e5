/*
 * Fills UserNewsFragment's empty-news layout, list, refresh layout and title fields from the
 * inflated view by id and requires every one of them to exist with the expected type. unbind()
 * nulls the four fields and the held target, and it can be called once.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.ParentRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserNewsFragment_ViewBinding implements Unbinder {
  private UserNewsFragment target;

  public UserNewsFragment_ViewBinding(UserNewsFragment target, View source) {
    this.target = target;

    target.llEmptyNews = Utils.findRequiredViewAsType(source, R.id.llEmptyNews, "field 'llEmptyNews'", LinearLayout.class);
    // rvData is cast to ParentRecycleView here, so a layout that uses a plain RecyclerView under
    // this id fails binding.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", ParentRecycleView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserNewsFragment target = this.target;
    // With target already cleared, a repeated unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyNews = null;
    target.rvData = null;
    target.smartRefreshLayout = null;
    target.tvNewsTitle = null;
  }
}
