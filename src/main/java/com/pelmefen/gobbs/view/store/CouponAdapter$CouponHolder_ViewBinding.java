/*
 * Looks up the nine views of one coupon row by id inside the row's root view and stores them in
 * CouponHolder's fields; unbind nulls them and throws IllegalStateException on a second call.
 */
package com.pelmefen.gobbs.view.store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class CouponAdapter$CouponHolder_ViewBinding implements Unbinder {
  private CouponAdapter.CouponHolder target;

  /**
   * Runs through ButterKnife.bind in CouponHolder's constructor, before that constructor reads the
   * price and unit text colors, so these fields are already set when it does.
   */
  public CouponAdapter$CouponHolder_ViewBinding(CouponAdapter.CouponHolder target, View source) {
    this.target = target;

    target.flAddress = Utils.findRequiredViewAsType(source, R.id.fl_add_address, "field 'flAddress'", FrameLayout.class);
    target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_coupon_description, "field 'tvCouponDescription'", TextView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvCouponDate'", TextView.class);
    // This field is bound to the tv_coupon_get_status id; the field name and the id differ, so a
    // layout rename has to follow the id.
    target.tvCouponUseStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_get_status, "field 'tvCouponUseStatus'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvCouponLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_limit, "field 'tvCouponLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.CouponHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.flAddress = null;
    target.clCoupon = null;
    target.tvCouponTitle = null;
    target.tvCouponDescription = null;
    target.tvCouponDate = null;
    target.tvCouponUseStatus = null;
    target.tvCouponPrice = null;
    target.tvPriceUnit = null;
    target.tvCouponLimit = null;
  }
}
