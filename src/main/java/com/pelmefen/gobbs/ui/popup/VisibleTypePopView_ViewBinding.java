/*
 * Looks up the three choice text views of a VisibleTypePopView by id, assigns them to its fields,
 * and nulls them again on unbind. The stored target is cleared first, so a repeated unbind throws.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class VisibleTypePopView_ViewBinding implements Unbinder {
  private VisibleTypePopView target;

  /**
   * Uses the popup itself as the view tree searched for the ids.
   */
  public VisibleTypePopView_ViewBinding(VisibleTypePopView target) {
    this(target, target);
  }

  public VisibleTypePopView_ViewBinding(VisibleTypePopView target, View source) {
    this.target = target;

    // A missing view or one that is not a TextView throws, and the message names the field.
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tvPublic, "field 'tvPublic'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tvFriend, "field 'tvFriend'", TextView.class);
    target.tvStranger = Utils.findRequiredViewAsType(source, R.id.tvStranger, "field 'tvStranger'", TextView.class);
  }

  @Override
  public void unbind() {
    VisibleTypePopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPublic = null;
    target.tvFriend = null;
    target.tvStranger = null;
  }
}
