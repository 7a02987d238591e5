/*
 * Assigns the eight views of UseCardActivity from its layout and clears them in unbind. One
 * constructor searches the activity's decor view and the other searches any given root. Every
 * lookup is required and typed, so a missing id or a view of the wrong class throws with a message
 * naming the field. No listeners are attached here, because UseCardActivity sets its own in init.
 */
package com.pelmefen.gobbs.view.map;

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
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private UseCardActivity target;

  @UiThread
  public UseCardActivity_ViewBinding(UseCardActivity target) {
    // The content view must already be set, since the decor view is the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCardActivity_ViewBinding(UseCardActivity target, View source) {
    this.target = target;

    // A MaterialToolbar is required here; init later sets its navigation click to finish the
    // activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.use_card_bar, "field 'toolbar'", MaterialToolbar.class);
    target.tvCardUseStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_use_status, "field 'tvCardUseStatus'", TextView.class);
    target.tvCardUseDate = Utils.findRequiredViewAsType(source, R.id.tv_card_use_date, "field 'tvCardUseDate'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardDescription = Utils.findRequiredViewAsType(source, R.id.tv_card_description, "field 'tvCardDescription'", TextView.class);
    // tvUse is bound without a listener; init attaches the one that redeems the ticket.
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCardActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches any later call even though the view fields are
    // nulled afterwards.
    this.target = null;

    target.toolbar = null;
    target.tvCardUseStatus = null;
    target.tvCardUseDate = null;
    target.ivCard = null;
    target.tvCardName = null;
    target.tvCardDescription = null;
    target.tvUse = null;
    target.ivQrCode = null;
  }
}
