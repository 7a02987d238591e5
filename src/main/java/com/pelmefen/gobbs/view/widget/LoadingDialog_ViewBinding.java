/*
 * Binds the loading dialog's icon field, and unbind clears it once, throwing on a repeat.
 */
package com.pelmefen.gobbs.view.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set or the
    // icon lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.loading_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
  }
}
