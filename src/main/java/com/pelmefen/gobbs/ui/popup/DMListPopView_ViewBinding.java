/*
 * Looks up the list popup's dismiss icon, RecyclerView, send icon and NestedScrollView by id,
 * assigns them to its fields, and sets all four back to null on unbind. With the single-argument
 * constructor the popup itself is the view that is searched. A missing id or a wrong view type
 * makes the lookup throw.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class DMListPopView_ViewBinding implements Unbinder {
  private DMListPopView target;

  @UiThread
  public DMListPopView_ViewBinding(DMListPopView target) {
    this(target, target);
  }

  @UiThread
  public DMListPopView_ViewBinding(DMListPopView target, View source) {
    this.target = target;

    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.ivDismiss, "field 'ivDismiss'", ImageView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.ivSendDM = Utils.findRequiredViewAsType(source, R.id.ivSendDM, "field 'ivSendDM'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DMListPopView target = this.target;
    // Guards against a double unbind; the reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDismiss = null;
    target.rvData = null;
    target.ivSendDM = null;
    target.scrollView = null;
  }
}
