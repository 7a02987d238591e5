/*
 * Connects a HomeFragment to the views in its layout and later disconnects it. The constructor
 * stores five views in the fragment's fields. It then attaches click handlers to five other views,
 * which all forward to the fragment's clickView, and keeps each clicked view in a field of its
 * own. unbind reverses both steps and can succeed only once.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelmefen.gobbs.R;
import com.youth.banner.Banner;

import master.flame.danmaku.controller.IDanmakuView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null as a second call and throws.
   */
  private HomeFragment target;

  /**
   * The five View fields keep ivMyLocate, ivAdClose, ivSendDM, ivDMList and ivNeighbor, in that
   * order, so unbind can remove their listeners.
   */
  private View view2131296601;

  private View view2131296534;

  private View view2131296605;

  private View view2131296617;

  private View view2131296628;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description when the layout has no view with that
    // id or the view has a different type, so a layout change fails here instead of leaving a null
    // field.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvLocateName = Utils.findRequiredViewAsType(source, R.id.tvLocateName, "field 'tvLocateName'", TextView.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rlAd, "field 'rlAd'", RelativeLayout.class);
    target.dmView = Utils.findRequiredViewAsType(source, R.id.dmView, "field 'dmView'", IDanmakuView.class);
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.bannerDetail, "field 'bannerDetail'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ivMyLocate, "method 'clickView'");
    view2131296601 = view;
    // All five listeners call the same clickView, so that method must tell the buttons apart by
    // the view it receives; the debouncing listener drops repeat clicks that arrive before the
    // first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdClose, "method 'clickView'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSendDM, "method 'clickView'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDMList, "method 'clickView'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNeighbor, "method 'clickView'");
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvLocateName = null;
    target.rlAd = null;
    target.dmView = null;
    target.bannerDetail = null;

    // Removing each listener drops the anonymous class that captured target, so the views stop
    // referencing the fragment.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
  }
}
