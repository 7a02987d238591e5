/*
 * Looks up the six views of QuestionDetailPopView by id in a source view and stores them in its
 * fields, then nulls those fields on unbind. Each lookup is required, so a layout without one of
 * these ids fails at bind time instead of leaving a null field.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class QuestionDetailPopView_ViewBinding implements Unbinder {
  private QuestionDetailPopView target;

  @UiThread
  public QuestionDetailPopView_ViewBinding(QuestionDetailPopView target) {
    // The popup is both the object bound and the view searched.
    this(target, target);
  }

  @UiThread
  public QuestionDetailPopView_ViewBinding(QuestionDetailPopView target, View source) {
    this.target = target;

    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tvDismiss, "field 'tvDismiss'", TextView.class);
    target.tvForbid = Utils.findRequiredViewAsType(source, R.id.tvForbid, "field 'tvForbid'", TextView.class);
    target.tvCancelForbid = Utils.findRequiredViewAsType(source, R.id.tvCancelForbid, "field 'tvCancelForbid'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tvDel, "field 'tvDel'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailPopView target = this.target;
    // target doubles as a flag: after the first unbind it is null, so a second unbind throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDismiss = null;
    target.tvForbid = null;
    target.tvCancelForbid = null;
    target.tvShare = null;
    target.tvDel = null;
    target.rlContent = null;
  }
}
