/*
 * Binds the ten view fields of a FindQuestionDetailAdapter.MyViewHolder to child views of one row
 * and clears them again. The constructor looks up each id in source and assigns the view with its
 * expected type. unbind may run only once after construction, because a second call finds target
 * already null and throws.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class FindQuestionDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also records whether the bindings are still
   * live.
   */
  private FindQuestionDetailAdapter.MyViewHolder target;

  public FindQuestionDetailAdapter$MyViewHolder_ViewBinding(FindQuestionDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when source lacks the id or the view has
    // another class, so the row layout must contain every one of these ids.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvAskQuestion = Utils.findRequiredViewAsType(source, R.id.tvAskQuestion, "field 'tvAskQuestion'", TextView.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.llFunction, "field 'llFunction'", LinearLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FindQuestionDetailAdapter.MyViewHolder target = this.target;
    // Reading target into a local and nulling the field first makes any repeated unbind fail fast
    // instead of clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each holder field drops the holder's references to the row's views.
    target.llContent = null;
    target.ivHead = null;
    target.tvAskQuestion = null;
    target.llFunction = null;
    target.tvFollow = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
