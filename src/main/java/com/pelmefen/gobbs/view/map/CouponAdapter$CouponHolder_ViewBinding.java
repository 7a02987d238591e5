/*
 * Fills the nine view fields of a CouponAdapter.CouponHolder from its item view by id and casts
 * each view to its declared type. unbind sets the fields back to null. The holder's own
 * constructor calls ButterKnife.bind, which ends up here, before it reads any text colours.
 */
package com.pelmefen.gobbs.view.map;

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
   * source is the inflated item_coupon row. Each lookup below is required, so the layout must
   * contain every id with the matching view class.
   */
  public CouponAdapter$CouponHolder_ViewBinding(CouponAdapter.CouponHolder target, View source) {
    this.target = target;

    target.flAddress = Utils.findRequiredViewAsType(source, R.id.fl_add_address, "field 'flAddress'", FrameLayout.class);
    target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_coupon_description, "field 'tvCouponDescription'", TextView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvCouponDate'", TextView.class);
    // The field tvCouponUseStatus is bound to the id tv_coupon_get_status; the two names differ,
    // so change either one with care.
    target.tvCouponUseStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_get_status, "field 'tvCouponUseStatus'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvCouponLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_limit, "field 'tvCouponLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.CouponHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
