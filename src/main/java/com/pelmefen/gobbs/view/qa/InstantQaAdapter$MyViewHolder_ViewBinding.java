/*
 * Binds the six view fields of an InstantQaAdapter row holder to views found by id in the row
 * layout, and clears them again in unbind. The constructor fills the fields and keeps the holder.
 * unbind nulls the fields and drops the holder, so calling unbind a second time throws.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class InstantQaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InstantQaAdapter.MyViewHolder target;

  @UiThread
  public InstantQaAdapter$MyViewHolder_ViewBinding(InstantQaAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another class, so
    // the row layout must contain all six ids with these types.
    target.clBox = Utils.findRequiredViewAsType(source, R.id.cl_box, "field 'clBox'", ConstraintLayout.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tvGo, "field 'tvGo'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.ivDeleteQuestion = Utils.findRequiredViewAsType(source, R.id.iv_delete_question, "field 'ivDeleteQuestion'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstantQaAdapter.MyViewHolder target = this.target;
    // The holder is read into a local before the reference is dropped. That lets this check reject
    // a repeated unbind while the fields below are still cleared through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clBox = null;
    target.tvGo = null;
    target.ivHead = null;
    target.ivDeleteQuestion = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
