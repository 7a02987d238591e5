/*
 * Fills MainActivity's three bound view fields from a view hierarchy, and unbind() sets them back
 * to null.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name in its message if the id is absent.
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rgTab, "field 'rgTab'", RadioGroup.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
    target.viewFlag = Utils.findRequiredView(source, R.id.find_flag, "field 'viewFlag'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTab = null;
    target.tvUnreadCount = null;
    target.viewFlag = null;
  }
}
