/*
 * Binds ChatFragment's two view fields and routes clicks on three views to its clickView method.
 * The constructor looks up each view by ID in source; the required lookups fail if a view is
 * missing. It keeps the clicked views so unbind can detach their listeners later. unbind clears
 * target, so a second call throws IllegalStateException.
 */
package com.pelmefen.gobbs.ui.fragment;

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
    target.fmContent = Utils.findRequiredViewAsType(source, R.id.fmContent, "field 'fmContent'", FrameLayout.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_system_notification, "field 'tvNotification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCustomer, "method 'clickView'");
    ivCustomerView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before passing one
    // through to clickView.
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
    // The target is read into a local first, so the field can be nulled and still be used to clear
    // the bound fields.
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmContent = null;
    target.tvNotification = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // classes.
    ivCustomerView.setOnClickListener(null);
    ivCustomerView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlSystemMsgView.setOnClickListener(null);
    rlSystemMsgView = null;
  }
}
