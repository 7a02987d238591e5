/*
 * Wires the recommend-schoolmate row holder to its layout: the constructor looks up each view by
 * id in the row's root view and stores it in the matching holder field, and unbind clears those
 * fields again. The holder's fields are usable only between these two calls.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class RecommendSchoolmateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null to mark the binding as released.
   */
  private RecommendSchoolmateAdapter.MyViewHolder target;

  public RecommendSchoolmateAdapter$MyViewHolder_ViewBinding(RecommendSchoolmateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row layout or the view found has another
    // type; the quoted text names the field in that error.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.ivChoose, "field 'ivChoose'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.rlChoose = Utils.findRequiredViewAsType(source, R.id.rlChoose, "field 'rlChoose'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendSchoolmateAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and fails, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivChoose = null;
    target.rlContent = null;
    target.rlChoose = null;
    target.tvName = null;
    target.tvGrade = null;
    target.tvSchoolName = null;
  }
}
