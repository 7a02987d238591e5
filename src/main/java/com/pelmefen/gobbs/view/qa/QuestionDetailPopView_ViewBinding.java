/*
 * Binds QuestionDetailPopView's six view fields to the views with matching IDs, failing at once
 * with the field name if one is missing or of the wrong type. The one-argument constructor
 * searches the popup itself, so its layout must already be attached. unbind clears the fields once
 * and throws on any later call.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class QuestionDetailPopView_ViewBinding implements Unbinder {
  private QuestionDetailPopView target;

  public QuestionDetailPopView_ViewBinding(QuestionDetailPopView target) {
    // The popup is both the target and the root that views are searched under.
    this(target, target);
  }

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
  public void unbind() {
    QuestionDetailPopView target = this.target;
    // A repeated unbind finds target null and throws.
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
