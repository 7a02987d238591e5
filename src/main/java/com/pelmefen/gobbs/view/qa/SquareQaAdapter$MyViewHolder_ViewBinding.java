/*
 * Fills the nine view fields of a SquareQaAdapter row holder by looking up each id in the inflated
 * item view, and clears them in unbind. The object holds its holder only until unbind, and any
 * later unbind call throws.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class SquareQaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SquareQaAdapter.MyViewHolder target;

  @UiThread
  public SquareQaAdapter$MyViewHolder_ViewBinding(SquareQaAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing from the layout or the
    // view is not of the expected class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tvReplyContent, "field 'tvReplyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local, so the guard can detect a second unbind. The fields are
    // still cleared through that copy after the reference is dropped.
    SquareQaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.llContent = null;
    target.tvReply = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvQuestion = null;
    target.tvTime = null;
    target.tvReplyContent = null;
  }
}
