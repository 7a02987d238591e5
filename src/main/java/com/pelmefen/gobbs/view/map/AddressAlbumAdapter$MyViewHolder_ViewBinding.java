/*
 * Fills the album row holder's llContent and ivPhoto fields from the inflated row, and nulls them
 * again in unbind. Each lookup throws if its id is missing from the layout or has another view
 * type. That lets a layout mismatch surface when the holder is built rather than at first use.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class AddressAlbumAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddressAlbumAdapter.MyViewHolder target;

  @UiThread
  public AddressAlbumAdapter$MyViewHolder_ViewBinding(AddressAlbumAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressAlbumAdapter.MyViewHolder target = this.target;
    // A second unbind on the same binding throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.ivPhoto = null;
  }
}
