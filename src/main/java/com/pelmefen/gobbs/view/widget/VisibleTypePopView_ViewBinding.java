/*
 * Binds the three choice views of a VisibleTypePopView by id into its fields and sets them back to
 * null on unbind.
 */
package com.pelmefen.gobbs.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class VisibleTypePopView_ViewBinding implements Unbinder {
  private VisibleTypePopView target;

  public VisibleTypePopView_ViewBinding(VisibleTypePopView target) {
    // The popup is its own search root; a missing id or a view that is not a TextView makes that
    // lookup throw.
    this(target, target);
  }

  public VisibleTypePopView_ViewBinding(VisibleTypePopView target, View source) {
    this.target = target;

    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tvPublic, "field 'tvPublic'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tvFriend, "field 'tvFriend'", TextView.class);
    target.tvStranger = Utils.findRequiredViewAsType(source, R.id.tvStranger, "field 'tvStranger'", TextView.class);
  }

  @Override
  public void unbind() {
    VisibleTypePopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind throw instead of nulling the fields
    // again.
    this.target = null;

    target.tvPublic = null;
    target.tvFriend = null;
    target.tvStranger = null;
  }
}
