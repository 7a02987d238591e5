/*
 * Looks up the cardView and ivClose views by id in a source view and stores them in the matching
 * fields of a NowCardViewPopView, and unbind sets both fields to null again. The one-argument
 * constructor searches the popup itself. Unbinding twice throws, because the first call already
 * cleared target.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public class NowCardViewPopView_ViewBinding implements Unbinder {
  private NowCardViewPopView target;

  @UiThread
  public NowCardViewPopView_ViewBinding(NowCardViewPopView target) {
    this(target, target);
  }

  @UiThread
  public NowCardViewPopView_ViewBinding(NowCardViewPopView target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardStackView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowCardViewPopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.ivClose = null;
  }
}
