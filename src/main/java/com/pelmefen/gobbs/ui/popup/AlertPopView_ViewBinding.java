/*
 * Connects AlertPopView's two text fields to the views with matching ids in a source view, and
 * clears them again on unbind, which may run only once per instance.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class AlertPopView_ViewBinding implements Unbinder {
  private AlertPopView target;

  public AlertPopView_ViewBinding(AlertPopView target) {
    // Uses the popup itself as the view tree to search.
    this(target, target);
  }

  public AlertPopView_ViewBinding(AlertPopView target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertPopView target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvBtn = null;
  }
}
