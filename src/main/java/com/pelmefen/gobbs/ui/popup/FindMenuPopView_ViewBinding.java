/*
 * Binds the menu entries found under the tv_news, tv_secret and tv_ask ids to the rlNews, rlSecret
 * and rlAsk fields, and clears them on unbind. The popup itself is the searched view when the
 * one-argument constructor is used. Each lookup throws if its view is missing or is not a
 * TextView.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class FindMenuPopView_ViewBinding implements Unbinder {
  private FindMenuPopView target;

  @UiThread
  public FindMenuPopView_ViewBinding(FindMenuPopView target) {
    this(target, target);
  }

  @UiThread
  public FindMenuPopView_ViewBinding(FindMenuPopView target, View source) {
    this.target = target;

    target.rlNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'rlNews'", TextView.class);
    target.rlSecret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'rlSecret'", TextView.class);
    target.rlAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'rlAsk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMenuPopView target = this.target;
    // Unbinding twice throws; the first call drops the popup reference before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNews = null;
    target.rlSecret = null;
    target.rlAsk = null;
  }
}
