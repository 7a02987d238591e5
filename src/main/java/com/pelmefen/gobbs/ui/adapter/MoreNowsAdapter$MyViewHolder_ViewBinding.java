/*
 * Fills the three view fields of a MoreNowsAdapter row holder from its item view, and nulls them
 * on unbind so the holder no longer keeps those views.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.pelmefen.gobbs.R;

public class MoreNowsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoreNowsAdapter.MyViewHolder target;

  public MoreNowsAdapter$MyViewHolder_ViewBinding(MoreNowsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the layout lacks the id or holds a view of
    // another type.
    target.tvMomentTime = Utils.findRequiredViewAsType(source, R.id.tv_moment_time, "field 'tvMomentTime'", TextView.class);
    target.tvMomentAddress = Utils.findRequiredViewAsType(source, R.id.tv_moment_address, "field 'tvMomentAddress'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    MoreNowsAdapter.MyViewHolder target = this.target;
    // A second unbind finds no target and throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMomentTime = null;
    target.tvMomentAddress = null;
    target.mapView = null;
  }
}
