/*
 * Looks up the nine views of the use-card screen and assigns them to UseCardActivity's fields,
 * then clears them on unbind. The one-argument constructor searches the activity's whole window,
 * starting from its decor view; the two-argument one searches any given root. Every lookup happens
 * in the constructor, so a missing id or a wrong view type fails at bind time, with the field name
 * in the message.
 */
package com.pelmefen.gobbs.view.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public class UseCardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private UseCardActivity target;

  @UiThread
  public UseCardActivity_ViewBinding(UseCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCardActivity_ViewBinding(UseCardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.use_card_bar, "field 'toolbar'", MaterialToolbar.class);
    target.tvCardUseStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_use_status, "field 'tvCardUseStatus'", TextView.class);
    target.tvCardUseDate = Utils.findRequiredViewAsType(source, R.id.tv_card_use_date, "field 'tvCardUseDate'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardDescription = Utils.findRequiredViewAsType(source, R.id.tv_card_description, "field 'tvCardDescription'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_store_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCardActivity target = this.target;
    // A second unbind throws here; target is nulled before the fields are cleared, so this check
    // catches every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCardUseStatus = null;
    target.tvCardUseDate = null;
    target.tvCardName = null;
    target.tvCardDescription = null;
    target.ivQrCode = null;
    target.tvCouponPrice = null;
    target.tvPriceUnit = null;
    target.tvUse = null;
  }
}
