/*
 * Fills the ivHead field of a praise-row holder from its item view and clears it on unbind. A
 * missing ivHead id makes the constructor throw, and a second unbind throws because target is
 * already null.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class NewsDetailPraiseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewsDetailPraiseAdapter.MyViewHolder target;

  public NewsDetailPraiseAdapter$MyViewHolder_ViewBinding(NewsDetailPraiseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailPraiseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
  }
}
