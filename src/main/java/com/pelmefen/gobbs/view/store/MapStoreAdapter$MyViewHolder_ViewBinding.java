/*
 * Binds the cover image, name and description views of a place row when constructed; unbind nulls
 * those three holder fields, and calling it a second time throws IllegalStateException.
 */
package com.pelmefen.gobbs.view.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class MapStoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MapStoreAdapter.MyViewHolder target;

  public MapStoreAdapter$MyViewHolder_ViewBinding(MapStoreAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain ivCover, tvName and tvDescribe.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    MapStoreAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvDescribe = null;
  }
}
