/*
 * Connects ChatFragment to its inflated layout: the constructor looks up the two view fields and
 * the three clickable views by ID and sends each click to clickView through a debouncing listener.
 * The clickable views are kept in fields so that unbind can remove their listeners, and unbind
 * clears every reference and may run only once.
 */
package com.pelmefen.gobbs.view.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  private View ivCustomerView;

  private View rlSearchView;

  private View rlSystemMsgView;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    // A missing ID throws here, so the layout must contain all five IDs; the text argument names
    // the member in that error.
    target.fmContent = Utils.findRequiredViewAsType(source, R.id.fmContent, "field 'fmContent'", FrameLayout.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_system_notification, "field 'tvNotification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCustomer, "method 'clickView'");
    ivCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'clickView'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSystemMsg, "method 'clickView'");
    rlSystemMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmContent = null;
    target.tvNotification = null;

    ivCustomerView.setOnClickListener(null);
    ivCustomerView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlSystemMsgView.setOnClickListener(null);
    rlSystemMsgView = null;
  }
}
