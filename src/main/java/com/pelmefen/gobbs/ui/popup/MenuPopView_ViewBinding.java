/*
 * Finds the tvReport, tvBlack and tvCancel TextViews by id, assigns them to the popup's fields,
 * and clears them again on unbind. The popup is the searched view for the one-argument
 * constructor. A missing id or a view that is not a TextView makes the lookup throw.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class MenuPopView_ViewBinding implements Unbinder {
  private MenuPopView target;

  @UiThread
  public MenuPopView_ViewBinding(MenuPopView target) {
    this(target, target);
  }

  @UiThread
  public MenuPopView_ViewBinding(MenuPopView target, View source) {
    this.target = target;

    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
    target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tvBlack, "field 'tvBlack'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuPopView target = this.target;
    // Rejects a second unbind; the popup reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
    target.tvBlack = null;
    target.tvCancel = null;
  }
}
