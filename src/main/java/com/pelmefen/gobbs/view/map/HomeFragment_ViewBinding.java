/*
 * Finds HomeFragment's map, barrage view, banner, tab group, permission hint views and match
 * checkbox under the given root and stores them in the fragment's fields. Nine views send clicks
 * to HomeFragment.clickView through debouncing listeners. Two of those nine are also fragment
 * fields; the other seven are held only here, so that unbind can remove their listeners. Only the
 * two-argument constructor exists, so the caller must supply the fragment's root view. unbind
 * nulls every field and listener, and a second call throws.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.pelmefen.gobbs.R;
import com.youth.banner.Banner;

import master.flame.danmaku.controller.IDanmakuView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each View field below holds a clicked view only so unbind can clear its listener.
   */
  private View tvLocateNameView;

  private View ivActivityView;

  private View ibRefreshView;

  private View ibSearchView;

  private View ibLocationView;

  private View ibDmListView;

  private View btSendDmView;

  private View btCardView;

  private View btCreateMomentView;

  /**
   * Every id must exist under source with the named type. findRequiredView and
   * findRequiredViewAsType throw otherwise.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.tvLocateName, "field 'tvLocateName' and method 'clickView'");
    target.tvLocateName = Utils.castView(view, R.id.tvLocateName, "field 'tvLocateName'", TextView.class);
    tvLocateNameView = view;
    // All nine click listeners call the same clickView, which must tell the buttons apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // dmView is looked up as the IDanmakuView interface, so any view class implementing it passes
    // the cast.
    target.dmView = Utils.findRequiredViewAsType(source, R.id.dmView, "field 'dmView'", IDanmakuView.class);
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.bannerDetail, "field 'bannerDetail'", Banner.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    // The permission hint container and its three texts are bound with no click handler in this
    // class.
    target.includePermission = Utils.findRequiredViewAsType(source, R.id.include_permission, "field 'includePermission'", FrameLayout.class);
    target.tvHintTitle = Utils.findRequiredViewAsType(source, R.id.tv_hint_title, "field 'tvHintTitle'", TextView.class);
    target.tvGrantStep = Utils.findRequiredViewAsType(source, R.id.tv_grant_step, "field 'tvGrantStep'", TextView.class);
    target.tvGrant = Utils.findRequiredViewAsType(source, R.id.tv_grant, "field 'tvGrant'", TextView.class);
    target.cbMatch = Utils.findRequiredViewAsType(source, R.id.cb_match, "field 'cbMatch'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'clickView'");
    target.ivActivity = Utils.castView(view, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    ivActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This button and the six after it have no fragment field. The reference stored here is the
    // only one this class keeps.
    view = Utils.findRequiredView(source, R.id.ib_refresh, "method 'clickView'");
    ibRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_search, "method 'clickView'");
    ibSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_location, "method 'clickView'");
    ibLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_dm_list, "method 'clickView'");
    ibDmListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send_dm, "method 'clickView'");
    btSendDmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_card, "method 'clickView'");
    btCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_create_moment, "method 'clickView'");
    btCreateMomentView = view;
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
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvLocateName = null;
    target.dmView = null;
    target.bannerDetail = null;
    target.rgTab = null;
    target.includePermission = null;
    target.tvHintTitle = null;
    target.tvGrantStep = null;
    target.tvGrant = null;
    target.cbMatch = null;
    target.ivActivity = null;

    // Removing the listeners stops a late click from reaching clickView after the fragment's
    // fields are nulled.
    tvLocateNameView.setOnClickListener(null);
    tvLocateNameView = null;
    ivActivityView.setOnClickListener(null);
    ivActivityView = null;
    ibRefreshView.setOnClickListener(null);
    ibRefreshView = null;
    ibSearchView.setOnClickListener(null);
    ibSearchView = null;
    ibLocationView.setOnClickListener(null);
    ibLocationView = null;
    ibDmListView.setOnClickListener(null);
    ibDmListView = null;
    btSendDmView.setOnClickListener(null);
    btSendDmView = null;
    btCardView.setOnClickListener(null);
    btCardView = null;
    btCreateMomentView.setOnClickListener(null);
    btCreateMomentView = null;
  }
}
