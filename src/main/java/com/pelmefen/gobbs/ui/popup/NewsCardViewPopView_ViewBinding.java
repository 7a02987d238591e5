/*
 * Binds the popup's card stack and close button fields to their views by ID, and clears those
 * fields again on unbind.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public class NewsCardViewPopView_ViewBinding implements Unbinder {
  private NewsCardViewPopView target;

  public NewsCardViewPopView_ViewBinding(NewsCardViewPopView target) {
    // Uses the popup itself as the root view to search.
    this(target, target);
  }

  public NewsCardViewPopView_ViewBinding(NewsCardViewPopView target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardStackView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsCardViewPopView target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.ivClose = null;
  }
}
