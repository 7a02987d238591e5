/*
 * Wires the store detail screen's views into the fields of a StoreDetailActivity and sends clicks
 * on three of them to its onClick, then undoes all of it in unbind. The one-argument constructor
 * searches the activity's decor view and the two-argument one searches any given root. Every
 * lookup is required and typed, so a missing id or a view of the wrong class throws with a message
 * naming the field. The three clickable views are also kept in private fields so unbind can detach
 * their listeners, and unbind may run only once per instance.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private StoreDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in
   * target.tvStoreExplore.
   */
  private View exploreClickView;

  /**
   * Kept only for unbind, like exploreClickView; the same view is also target.tvPublic.
   */
  private View publicTopicClickView;

  /**
   * Kept only for unbind; the same view is also target.tvStoreCouponGetStatus.
   */
  private View couponGetStatusClickView;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // The decor view is used as the root, so the activity's content view must already be set, or
    // the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into its field, remembered
    // for unbind and given a listener.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.store_detail_bar, "field 'toolBar'", CommonToolbar.class);
    // Looked up without a type check, so any View at this id is accepted.
    target.viewStoreBg = Utils.findRequiredView(source, R.id.view_background, "field 'viewStoreBg'");
    target.bannerStore = Utils.findRequiredViewAsType(source, R.id.banner_store, "field 'bannerStore'", Banner.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreDescription = Utils.findRequiredViewAsType(source, R.id.tv_store_description, "field 'tvStoreDescription'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tvStoreLocation'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.tv_explore, "field 'tvStoreExplore' and method 'onClick'");
    target.tvStoreExplore = Utils.castView(view, R.id.tv_explore, "field 'tvStoreExplore'", TextView.class);
    exploreClickView = view;
    // DebouncingOnClickListener drops a click that follows another before the next posted reset,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same target.onClick, so the activity must tell the sources
        // apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.tvPublicTopicHint = Utils.findRequiredViewAsType(source, R.id.tv_public_topic_hint, "field 'tvPublicTopicHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_public_topic, "field 'tvPublic' and method 'onClick'");
    target.tvPublic = Utils.castView(view, R.id.tv_public_topic, "field 'tvPublic'", TextView.class);
    publicTopicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStoreCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_store_coupon_price, "field 'tvStoreCouponPrice'", TextView.class);
    target.tvStoreCouponName = Utils.findRequiredViewAsType(source, R.id.tv_store_coupon_name, "field 'tvStoreCouponName'", TextView.class);
    target.tvStoreCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_store_coupon_description, "field 'tvStoreCouponDescription'", TextView.class);
    target.tvStoreCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_store_coupon_date, "field 'tvStoreCouponDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_coupon_get_status, "field 'tvStoreCouponGetStatus' and method 'onClick'");
    target.tvStoreCouponGetStatus = Utils.castView(view, R.id.tv_store_coupon_get_status, "field 'tvStoreCouponGetStatus'", TextView.class);
    couponGetStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStoreComment = Utils.findRequiredViewAsType(source, R.id.tv_store_comment, "field 'tvStoreComment'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvGetCount = Utils.findRequiredViewAsType(source, R.id.tv_get_count, "field 'tvGetCount'", TextView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    // This view is bound but has no listener here; the activity decides what to do with it.
    target.clStoreCoupon = Utils.findRequiredViewAsType(source, R.id.view_store_coupon, "field 'clStoreCoupon'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call trips the guard above.
    this.target = null;

    target.refreshLayout = null;
    target.toolBar = null;
    target.viewStoreBg = null;
    target.bannerStore = null;
    target.tvStoreName = null;
    target.tvStoreDescription = null;
    target.tvWorkTime = null;
    target.tvStoreLocation = null;
    target.tvStorePhone = null;
    target.tvStoreExplore = null;
    target.tvPublicTopicHint = null;
    target.tvPublic = null;
    target.tvStoreCouponPrice = null;
    target.tvStoreCouponName = null;
    target.tvStoreCouponDescription = null;
    target.tvStoreCouponDate = null;
    target.tvStoreCouponGetStatus = null;
    target.tvStoreComment = null;
    target.tvLimit = null;
    target.tvGetCount = null;
    target.rlvComment = null;
    target.clStoreCoupon = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it after unbind.
    exploreClickView.setOnClickListener(null);
    exploreClickView = null;
    publicTopicClickView.setOnClickListener(null);
    publicTopicClickView = null;
    couponGetStatusClickView.setOnClickListener(null);
    couponGetStatusClickView = null;
  }
}
