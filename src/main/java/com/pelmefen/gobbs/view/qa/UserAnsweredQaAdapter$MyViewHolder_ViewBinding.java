/*
 * Finds the four views that an answered-question item holder shows, stores them in its fields, and
 * clears them in unbind; a second unbind throws. The card field llContent is read from the
 * ll_user_box id, so that id must be in the item layout even though the field has a different
 * name.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class UserAnsweredQaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UserAnsweredQaAdapter.MyViewHolder target;

  @UiThread
  public UserAnsweredQaAdapter$MyViewHolder_ViewBinding(UserAnsweredQaAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view type, so these fields are never
    // left null after construction.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_user_box, "field 'llContent'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAnsweredQaAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvQuestion = null;
    target.tvAnswer = null;
    target.tvTime = null;
  }
}
