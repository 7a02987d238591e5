/*
 * Fills the four text fields of a TicketAdapter.TicketHolder from one row view and clears them
 * again in unbind. TicketHolder's constructor triggers the binding, and unbind may run only once.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class TicketAdapter$TicketHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private TicketAdapter.TicketHolder target;

  @UiThread
  public TicketAdapter$TicketHolder_ViewBinding(TicketAdapter.TicketHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there is not a TextView.
    target.tvTicketTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_title, "field 'tvTicketTitle'", TextView.class);
    target.tvTicketDescription = Utils.findRequiredViewAsType(source, R.id.tv_ticket_description, "field 'tvTicketDescription'", TextView.class);
    target.tvTicketDate = Utils.findRequiredViewAsType(source, R.id.tv_ticket_date, "field 'tvTicketDate'", TextView.class);
    target.tvTicketUseStatus = Utils.findRequiredViewAsType(source, R.id.tv_ticket_use_status, "field 'tvTicketUseStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketAdapter.TicketHolder target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketTitle = null;
    target.tvTicketDescription = null;
    target.tvTicketDate = null;
    target.tvTicketUseStatus = null;
  }
}
