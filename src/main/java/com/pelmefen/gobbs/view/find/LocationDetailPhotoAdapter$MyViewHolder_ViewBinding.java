/*
 * Finds the ivPhoto image view of a photo row when constructed and nulls it in unbind; a second
 * unbind throws IllegalStateException because target is already cleared.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class LocationDetailPhotoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LocationDetailPhotoAdapter.MyViewHolder target;

  public LocationDetailPhotoAdapter$MyViewHolder_ViewBinding(
      LocationDetailPhotoAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The lookup is required and typed, so the layout must hold an ImageView with this id.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocationDetailPhotoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
