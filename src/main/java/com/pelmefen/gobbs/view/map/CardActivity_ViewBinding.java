/*
 * Fills CardActivity's six annotated view fields by looking each one up by id in a source view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that source.
 */
package com.pelmefen.gobbs.view.map;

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
    // Uses the whole window as the search root, so every bound id must be somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public CardActivity_ViewBinding(CardActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw here
    // instead of leaving the field null.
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
    // unbind works once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBar = null;
    target.rgCard = null;
    target.rbTicket = null;
    target.rbCoupon = null;
    target.refreshCard = null;
    target.rlvCard = null;
  }
}
