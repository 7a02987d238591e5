/*
 * Connects the six views of a praise-list row to the matching fields of
 * PraiseListAdapter.MyViewHolder by resource id, checking each view's type. The constructor fills
 * the fields. unbind nulls them and drops the holder reference, and can succeed only once per
 * instance.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class PraiseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PraiseListAdapter.MyViewHolder target;

  public PraiseListAdapter$MyViewHolder_ViewBinding(PraiseListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // row layout or the view is not of the requested class. A layout change shows up when the
    // holder is built, not later at first use.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PraiseListAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields so that a repeat call is detected by the
    // check above.
    this.target = null;

    target.llContent = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvTime = null;
  }
}
