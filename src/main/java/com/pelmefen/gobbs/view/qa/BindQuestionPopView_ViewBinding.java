/*
 * Assigns eight views of BindQuestionPopView by id: the bind and not-my-question actions, the
 * question text and time, and the sender's name, grade, school and head image. unbind sets all
 * eight back to null.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

/**
 * Binds BindQuestionPopView's views from the popup itself into its fields. unbind() undoes it.
 */
public class BindQuestionPopView_ViewBinding implements Unbinder {
  private BindQuestionPopView target;

  public BindQuestionPopView_ViewBinding(BindQuestionPopView target) {
    // The view passes itself as source, so lookups search its own subtree, and this must run after
    // those children exist.
    this(target, target);
  }

  public BindQuestionPopView_ViewBinding(BindQuestionPopView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the field, so
    // the popup's layout must supply all eight.
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tvBind, "field 'tvBind'", TextView.class);
    target.tvNotMyQuestion = Utils.findRequiredViewAsType(source, R.id.tvNotMyQuestion, "field 'tvNotMyQuestion'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindQuestionPopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above instead of
    // nulling the fields again.
    this.target = null;

    target.tvBind = null;
    target.tvNotMyQuestion = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.ivHead = null;
  }
}
