/*
 * Connects a NewsDetailPraiseAdapter row holder to its head image view and later disconnects it.
 * The constructor finds ivHead in the row view and stores it on the holder, and unbind clears that
 * field and the stored holder.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class NewsDetailPraiseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewsDetailPraiseAdapter.MyViewHolder target;

  @UiThread
  public NewsDetailPraiseAdapter$MyViewHolder_ViewBinding(NewsDetailPraiseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails at once with the quoted field name if the row layout lacks ivHead or it is not an
    // ImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailPraiseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
  }
}
