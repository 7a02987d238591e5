/*
 * Looks up the ten text views of one store-coupon row inside the given row view and assigns them
 * to the holder's fields, then clears those fields again on unbind. The constructor does every
 * lookup at once, so a row layout lacking any of these ids fails when the holder is created rather
 * than when a field is first used.
 */
package com.pelmefen.gobbs.view.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class StoreTicketAdapter$StoreTicketHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as already cleared.
   */
  private StoreTicketAdapter.StoreTicketHolder target;

  public StoreTicketAdapter$StoreTicketHolder_ViewBinding(
      StoreTicketAdapter.StoreTicketHolder target, View source) {
    this.target = target;

    // Each lookup must find the id with the right view type; otherwise it throws, and the quoted
    // field name appears in the message.
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvStoreCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_store_coupon_price, "field 'tvStoreCouponPrice'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvStoreCouponName = Utils.findRequiredViewAsType(source, R.id.tv_store_coupon_name, "field 'tvStoreCouponName'", TextView.class);
    target.tvStoreCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_store_coupon_description, "field 'tvStoreCouponDescription'", TextView.class);
    target.tvStoreCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_store_coupon_date, "field 'tvStoreCouponDate'", TextView.class);
    target.tvStoreCouponGetStatus = Utils.findRequiredViewAsType(source, R.id.tv_store_coupon_get_status, "field 'tvStoreCouponGetStatus'", TextView.class);
    target.tvGetCount = Utils.findRequiredViewAsType(source, R.id.tv_get_count, "field 'tvGetCount'", TextView.class);
    target.tvPublicTopicHint = Utils.findRequiredViewAsType(source, R.id.tv_public_topic_hint, "field 'tvPublicTopicHint'", TextView.class);
    // The field tvPublic is bound to the id tv_public_topic, the same id its annotation in the
    // holder names.
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public_topic, "field 'tvPublic'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copy to a local, check it, then null the field before clearing the views, so a second unbind
    // call hits the exception instead of clearing fields twice.
    StoreTicketAdapter.StoreTicketHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceUnit = null;
    target.tvStoreCouponPrice = null;
    target.tvLimit = null;
    target.tvStoreCouponName = null;
    target.tvStoreCouponDescription = null;
    target.tvStoreCouponDate = null;
    target.tvStoreCouponGetStatus = null;
    target.tvGetCount = null;
    target.tvPublicTopicHint = null;
    target.tvPublic = null;
  }
}
