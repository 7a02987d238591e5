/*
 * Wires the activity's three view fields and a debounced click on the send view, and tears both
 * down again on unbind. The one-argument constructor searches the whole window, while the
 * two-argument form takes any root, and each lookup throws if the id is missing or the view has
 * the wrong type.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

/**
 * Binds PublishQuestionActivity's views from its content view into its fields and routes clicks to
 * target.clickView. unbind() undoes it.
 */
public class PublishQuestionActivity_ViewBinding implements Unbinder {
  private PublishQuestionActivity target;

  private View tvSendView;

  public PublishQuestionActivity_ViewBinding(PublishQuestionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public PublishQuestionActivity_ViewBinding(final PublishQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.cbAnonymity = Utils.findRequiredViewAsType(source, R.id.cbAnonymity, "field 'cbAnonymity'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'clickView'");
    tvSendView = view;
    // The debouncing listener ignores a tap that lands before an earlier one has finished, so a
    // quick double tap on send reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etContent = null;
    target.cbAnonymity = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // holds the activity.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
