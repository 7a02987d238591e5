/*
 * Binds the photo holder's single ivPhoto field to the view with id ivPhoto under the root view,
 * throwing if it is absent or not an ImageView, and clears it on unbind, which can run only once
 * before it throws.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class NowCardPhotoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NowCardPhotoAdapter.MyViewHolder target;

  public NowCardPhotoAdapter$MyViewHolder_ViewBinding(NowCardPhotoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookup searches under source, so the photo item layout must contain this id.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    NowCardPhotoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
