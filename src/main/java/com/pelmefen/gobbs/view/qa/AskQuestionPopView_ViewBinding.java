/*
 * Assigns the popup's text input, send button and close icon fields by id, and nulls all three on
 * unbind.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

/**
 * Binds AskQuestionPopView's views from the popup itself into its fields. unbind() undoes it.
 */
public class AskQuestionPopView_ViewBinding implements Unbinder {
  private AskQuestionPopView target;

  public AskQuestionPopView_ViewBinding(AskQuestionPopView target) {
    // The popup is its own search root, so the ids are looked up among its child views, which must
    // already exist when this runs.
    this(target, target);
  }

  public AskQuestionPopView_ViewBinding(AskQuestionPopView target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    AskQuestionPopView target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvSend = null;
    target.ivClose = null;
  }
}
