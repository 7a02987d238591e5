/*
 * Connects the popup's text input and send text to SendDMPopView's fields, searching the popup's
 * own view tree, and nulls them in unbind(). A missing id or a wrong view type throws during
 * construction. A second unbind() call throws.
 */
package com.pelmefen.gobbs.view.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

/**
 * Binds SendDMPopView's views from the popup itself into its fields. unbind() undoes it.
 */
public class SendDMPopView_ViewBinding implements Unbinder {
  private SendDMPopView target;

  public SendDMPopView_ViewBinding(SendDMPopView target) {
    // The popup is both the owner and the search root.
    this(target, target);
  }

  public SendDMPopView_ViewBinding(SendDMPopView target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    SendDMPopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked unbound before the fields are cleared.
    this.target = null;

    target.etContent = null;
    target.tvSend = null;
  }
}
