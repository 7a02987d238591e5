/*
 * Binds the views of a ChooseNeighborAddressActivity, namely the toolbar, search field, two lists
 * and two refresh layouts, into its fields. It also wires ivDel to clickView through a Butter
 * Knife debouncing listener. The one-argument constructor searches from the activity window's
 * decor view. unbind nulls every bound field and detaches the ivDel listener, and it can run only
 * once.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseNeighborAddressActivity_ViewBinding implements Unbinder {
  private ChooseNeighborAddressActivity target;

  /**
   * ivDel is held here so that unbind can still detach its listener after the activity's fields
   * have been cleared.
   */
  private View ivDelView;

  @UiThread
  public ChooseNeighborAddressActivity_ViewBinding(ChooseNeighborAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseNeighborAddressActivity_ViewBinding(final ChooseNeighborAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // A missing view makes findRequiredView throw. The message names both the field and clickView.
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'clickView'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    // Repeated taps are dropped while one click is still being handled, so clickView runs once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
    target.nearRefreshLayout = Utils.findRequiredViewAsType(source, R.id.near_refreshLayout, "field 'nearRefreshLayout'", SmartRefreshLayout.class);
    target.searchRefreshLayout = Utils.findRequiredViewAsType(source, R.id.searchRefreshLayout, "field 'searchRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseNeighborAddressActivity target = this.target;
    // Calling unbind a second time throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etSearch = null;
    target.ivDel = null;
    target.rvData = null;
    target.rvSearchResult = null;
    target.nearRefreshLayout = null;
    target.searchRefreshLayout = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
