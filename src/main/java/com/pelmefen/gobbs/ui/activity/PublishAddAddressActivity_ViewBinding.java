/*
 * Looks up the views of a PublishAddAddressActivity layout by id, stores them in the activity's
 * fields, and routes taps on the delete icon and the create-location row to the activity's
 * clickView. unbind later reverses all of this. Every lookup is required, so the constructor
 * throws if the layout lacks any of these ids. The two clickable views are also kept here because
 * unbind needs them to detach their listeners, and the create-location row has no field in the
 * activity.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishAddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the binding as already released.
   */
  private PublishAddAddressActivity target;

  private View ivDelView;
  private View rlCreateLocateView;

  /**
   * Searches the whole window through its decor view; use the two-argument form when the views sit
   * under a different root.
   */
  public PublishAddAddressActivity_ViewBinding(PublishAddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishAddAddressActivity_ViewBinding(final PublishAddAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // One lookup serves both the ivDel field and its click listener, and the description names
    // both so a missing view reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'clickView'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap reaches clickView once; the clicked view is passed on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.searchRefreshLayout = Utils.findRequiredViewAsType(source, R.id.searchRefreshLayout, "field 'searchRefreshLayout'", SmartRefreshLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    target.rlNearby = Utils.findRequiredViewAsType(source, R.id.rlNearby, "field 'rlNearby'", RelativeLayout.class);
    target.rvUserLocate = Utils.findRequiredViewAsType(source, R.id.rvUserLocate, "field 'rvUserLocate'", RecyclerView.class);
    target.rvSearchUserLocate = Utils.findRequiredViewAsType(source, R.id.rvSearchUserLocate, "field 'rvSearchUserLocate'", RecyclerView.class);
    // This row is bound only for clicks, because the activity has no field for it, so this
    // reference is the only one unbind can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.rlCreateLocate, "method 'clickView'");
    rlCreateLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishAddAddressActivity target = this.target;
    // Reading and nulling target before anything else makes a second unbind fail fast instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etSearch = null;
    target.ivDel = null;
    target.rvData = null;
    target.rvSearchResult = null;
    target.smartRefreshLayout = null;
    target.searchRefreshLayout = null;
    target.rlSearch = null;
    target.rlNearby = null;
    target.rvUserLocate = null;
    target.rvSearchUserLocate = null;

    // Each anonymous listener captured the activity, so clearing it stops the view from keeping
    // the activity reachable after unbind.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    rlCreateLocateView.setOnClickListener(null);
    rlCreateLocateView = null;
  }
}
