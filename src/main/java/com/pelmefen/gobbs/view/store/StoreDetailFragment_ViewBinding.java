/*
 * Links StoreDetailFragment's annotated fields and its clickView handler to views in the inflated
 * layout, then undoes the links in unbind. The constructor looks up each view by id and throws if
 * one is missing or of the wrong type. Two clickable views receive debouncing listeners that
 * forward to clickView. unbind nulls the fragment's view fields and detaches both listeners. A
 * second call throws, because the target has already been cleared.
 */
package com.pelmefen.gobbs.view.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class StoreDetailFragment_ViewBinding implements Unbinder {
  private StoreDetailFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View llStoreView;

  private View tvExploreView;

  public StoreDetailFragment_ViewBinding(final StoreDetailFragment target, View source) {
    this.target = target;

    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreDes = Utils.findRequiredViewAsType(source, R.id.tv_store_description, "field 'tvStoreDes'", TextView.class);
    target.tvStoreWork = Utils.findRequiredViewAsType(source, R.id.tv_store_work, "field 'tvStoreWork'", TextView.class);
    target.tvStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tvStoreLocation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'clickView'");
    llStoreView = view;
    // The debouncing listener drops rapid repeat taps before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explore, "method 'clickView'");
    tvExploreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailFragment target = this.target;
    // A null target marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStore = null;
    target.ivCoupon = null;
    target.tvStoreName = null;
    target.tvStoreDes = null;
    target.tvStoreWork = null;
    target.tvStoreLocation = null;

    llStoreView.setOnClickListener(null);
    llStoreView = null;
    tvExploreView.setOnClickListener(null);
    tvExploreView = null;
  }
}
