/*
 * Connects StoreDetailActivity's layout views to the activity's fields and sends taps on the
 * explore text to the activity's onClick. unbind() undoes both. The one-argument constructor
 * searches the window's decor view, so it must run after the activity has set its content view.
 * Each required lookup throws when an id is missing or the view has the wrong type, so a layout
 * change breaks construction at once rather than later. The explore view is also kept in this
 * object, so that unbind() can still remove its click listener.
 */
package com.pelmefen.gobbs.view.store;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds StoreDetailActivity's views from its content view into its fields and routes clicks to
 * target.onClick. unbind() undoes it.
 */
public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses null to mean the bindings are already
   * cleared.
   */
  private StoreDetailActivity target;

  /**
   * Kept apart from target.tvStoreExplore because unbind() nulls that field before it removes the
   * click listener from this view.
   */
  private View tvExploreView;

  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // Uses the whole window as the search root, so the content view must already be in place or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.store_detail_bar, "field 'toolBar'", CommonToolbar.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreDescription = Utils.findRequiredViewAsType(source, R.id.tv_store_description, "field 'tvStoreDescription'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    // Found as a plain View first because the same view both fills a field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_explore, "field 'tvStoreExplore' and method 'onClick'");
    target.tvStoreExplore = Utils.castView(view, R.id.tv_explore, "field 'tvStoreExplore'", TextView.class);
    tvExploreView = view;
    // The debouncing listener drops repeat taps that arrive before the previous tap has been
    // handled, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStoreComment = Utils.findRequiredViewAsType(source, R.id.tv_store_comment, "field 'tvStoreComment'", TextView.class);
    target.tvStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tvStoreLocation'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.bannerStore = Utils.findRequiredViewAsType(source, R.id.banner_store, "field 'bannerStore'", Banner.class);
    target.rlvTicket = Utils.findRequiredViewAsType(source, R.id.rlv_ticket, "field 'rlvTicket'", RecyclerView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second unbind() call reaches this point and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this instance counts as unbound while the remaining steps work on the
    // local copy.
    this.target = null;

    target.toolBar = null;
    target.tvStoreName = null;
    target.tvStoreDescription = null;
    target.tvWorkTime = null;
    target.tvStorePhone = null;
    target.tvStoreExplore = null;
    target.tvStoreComment = null;
    target.tvStoreLocation = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
    target.bannerStore = null;
    target.rlvTicket = null;
    target.rlvComment = null;

    // The anonymous listener holds the activity through the final target, so removing it stops the
    // view from calling into the activity.
    tvExploreView.setOnClickListener(null);
    tvExploreView = null;
  }
}
