/*
 * Looks up the popup's six views by id inside a root view and stores them in its bound fields, and
 * unbind sets those fields back to null. Each lookup throws if the id is missing or the view has
 * another class, so the layout must contain all six with matching types.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class NeighborMarkerPopView_ViewBinding implements Unbinder {
  private NeighborMarkerPopView target;

  public NeighborMarkerPopView_ViewBinding(NeighborMarkerPopView target) {
    // With a single argument, the popup itself is the root that is searched for the ids.
    this(target, target);
  }

  public NeighborMarkerPopView_ViewBinding(NeighborMarkerPopView target, View source) {
    this.target = target;

    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.ivDismiss, "field 'ivDismiss'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tvPlaceName, "field 'tvPlaceName'", TextView.class);
    target.tvPlaceCreate = Utils.findRequiredViewAsType(source, R.id.tvPlaceCreate, "field 'tvPlaceCreate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    NeighborMarkerPopView target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDismiss = null;
    target.rlContent = null;
    target.ivCover = null;
    target.tvPlaceName = null;
    target.tvPlaceCreate = null;
    target.tvAddress = null;
  }
}
