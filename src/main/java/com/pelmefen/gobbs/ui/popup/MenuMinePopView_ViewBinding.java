/*
 * Assigns the sheet's delete and cancel TextViews to tvDel and tvCancel by id, and nulls them on
 * unbind. The one-argument form searches the popup itself. A missing or mistyped view makes the
 * lookup throw.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class MenuMinePopView_ViewBinding implements Unbinder {
  private MenuMinePopView target;

  @UiThread
  public MenuMinePopView_ViewBinding(MenuMinePopView target) {
    this(target, target);
  }

  @UiThread
  public MenuMinePopView_ViewBinding(MenuMinePopView target, View source) {
    this.target = target;

    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tvDel, "field 'tvDel'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuMinePopView target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDel = null;
    target.tvCancel = null;
  }
}
