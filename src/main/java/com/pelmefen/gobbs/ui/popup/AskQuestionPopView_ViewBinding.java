/*
 * Looks up AskQuestionPopView's send button, text field and close icon by id in a source view, and
 * fails if any of them is missing or of the wrong type. On unbind it nulls the same three fields.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class AskQuestionPopView_ViewBinding implements Unbinder {
  private AskQuestionPopView target;

  public AskQuestionPopView_ViewBinding(AskQuestionPopView target) {
    // The single-argument form searches the popup's own view tree.
    this(target, target);
  }

  public AskQuestionPopView_ViewBinding(AskQuestionPopView target, View source) {
    this.target = target;

    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    AskQuestionPopView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSend = null;
    target.etContent = null;
    target.ivClose = null;
  }
}
