/*
 * Binds the toolbar of a PublishGameActivity into its toolBar field and clears that field again on
 * unbind.
 */
package com.pelmefen.gobbs.view.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class PublishGameActivity_ViewBinding implements Unbinder {
  private PublishGameActivity target;

  @UiThread
  public PublishGameActivity_ViewBinding(PublishGameActivity target) {
    // With no explicit source, the view lookup searches the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishGameActivity_ViewBinding(PublishGameActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishGameActivity target = this.target;
    // A second unbind fails fast rather than doing nothing; clearing target before the fields is
    // what makes a repeat call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
