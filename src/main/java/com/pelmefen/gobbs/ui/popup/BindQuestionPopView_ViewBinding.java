/*
 * Binds BindQuestionPopView's eight view fields to views found by id in a source view: avatar,
 * name, grade, school, time, the not-mine button, content and the bind button. On unbind it nulls
 * all eight. Each lookup fails at once if its id is missing or the view's type does not match, so
 * a layout change must keep these ids and types.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class BindQuestionPopView_ViewBinding implements Unbinder {
  private BindQuestionPopView target;

  public BindQuestionPopView_ViewBinding(BindQuestionPopView target) {
    // Passing the popup as both target and source searches its own view hierarchy.
    this(target, target);
  }

  public BindQuestionPopView_ViewBinding(BindQuestionPopView target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when its view cannot be found.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvNotMyQuestion = Utils.findRequiredViewAsType(source, R.id.tvNotMyQuestion, "field 'tvNotMyQuestion'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tvBind, "field 'tvBind'", TextView.class);
  }

  @Override
  public void unbind() {
    BindQuestionPopView target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvTime = null;
    target.tvNotMyQuestion = null;
    target.tvContent = null;
    target.tvBind = null;
  }
}
