/*
 * Looks up each of CardActivity's annotated views by id inside a root view and stores it in the
 * matching field; unbind clears them all again. Each binder serves one target once and throws if
 * unbind is called a second time.
 */
package com.pelmefen.gobbs.view.store;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  public CardActivity_ViewBinding(CardActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CardActivity_ViewBinding(CardActivity target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the id is missing or
    // the view has another type.
    target.cardBar = Utils.findRequiredViewAsType(source, R.id.card_bar, "field 'cardBar'", MaterialToolbar.class);
    target.rgCard = Utils.findRequiredViewAsType(source, R.id.rg_card, "field 'rgCard'", RadioGroup.class);
    target.rbTicket = Utils.findRequiredViewAsType(source, R.id.rb_ticket, "field 'rbTicket'", RadioButton.class);
    target.rbCoupon = Utils.findRequiredViewAsType(source, R.id.rb_coupon, "field 'rbCoupon'", RadioButton.class);
    target.refreshCard = Utils.findRequiredViewAsType(source, R.id.refresh_card, "field 'refreshCard'", SmartRefreshLayout.class);
    target.rlvCard = Utils.findRequiredViewAsType(source, R.id.rlv_card, "field 'rlvCard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above.
    this.target = null;

    target.cardBar = null;
    target.rgCard = null;
    target.rbTicket = null;
    target.rbCoupon = null;
    target.refreshCard = null;
    target.rlvCard = null;
  }
}
