/*
 * Finds the popup's photo list, send text, content box and close icon in a view tree and stores
 * them in its fields, then nulls them again on unbind. ButterKnife.bind(this) in the popup's
 * onCreate runs the one-argument constructor, so lookups happen in the popup's own inflated
 * layout.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

/**
 * Binds the four views of the reply layout. A missing or mistyped id throws at bind time.
 */
public class ReplyQuestionPopView_ViewBinding implements Unbinder {
  private ReplyQuestionPopView target;

  @UiThread
  public ReplyQuestionPopView_ViewBinding(ReplyQuestionPopView target) {
    // The popup serves as its own source view, so binding only works once its layout has been
    // inflated.
    this(target, target);
  }

  @UiThread
  public ReplyQuestionPopView_ViewBinding(ReplyQuestionPopView target, View source) {
    this.target = target;

    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyQuestionPopView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    // After this, getEtContent on the popup returns null again.
    target.rvPhoto = null;
    target.tvSend = null;
    target.etContent = null;
    target.ivClose = null;
  }
}
