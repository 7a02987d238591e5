/*
 * Connects a NewsPhotoListAdapter row holder to its photo view and later disconnects it. The
 * constructor finds ivPhoto in the row view and stores it on the holder, and unbind clears that
 * field and the stored holder.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class NewsPhotoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewsPhotoListAdapter.MyViewHolder target;

  @UiThread
  public NewsPhotoListAdapter$MyViewHolder_ViewBinding(NewsPhotoListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails at once with the quoted field name if the row layout lacks ivPhoto or it is not an
    // ImageView.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPhotoListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
