/*
 * Looks up the fragment's four views in the inflated layout by ID and assigns them to its fields.
 * unbind clears those fields again and throws if called a second time.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFocusFragment_ViewBinding implements Unbinder {
  private FindFocusFragment target;

  public FindFocusFragment_ViewBinding(FindFocusFragment target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing from the layout or the view has a different type.
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    FindFocusFragment target = this.target;
    // The binding can be cleared only once, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvData = null;
    target.scrollView = null;
    target.smartRefreshLayout = null;
    target.tvEmpty = null;
  }
}
