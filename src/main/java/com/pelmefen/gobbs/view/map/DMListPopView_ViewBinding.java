/*
 * Binds DMListPopView's dismiss button, list and send button by id, using the popup itself as the
 * root. No click handlers are wired here, because the popup sets its own in onCreate. unbind nulls
 * the three fields and throws if called twice.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class DMListPopView_ViewBinding implements Unbinder {
  private DMListPopView target;

  public DMListPopView_ViewBinding(DMListPopView target) {
    // The popup is both the target and the view root searched for ids.
    this(target, target);
  }

  public DMListPopView_ViewBinding(DMListPopView target, View source) {
    this.target = target;

    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.ivDismiss, "field 'ivDismiss'", ImageView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.ivSendDM = Utils.findRequiredViewAsType(source, R.id.ivSendDM, "field 'ivSendDM'", ImageView.class);
  }

  @Override
  public void unbind() {
    DMListPopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDismiss = null;
    target.rvData = null;
    target.ivSendDM = null;
  }
}
