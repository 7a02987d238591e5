/*
 * Looks up the notice screen's toolbar, tab layout and pager in a view tree, stores them in a
 * NoticeActivity, and clears them again in unbind. No click listeners are involved.
 */
package com.pelmefen.gobbs.view.user;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.pelmefen.gobbs.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  /**
   * Searches the window's decor view, so the content view must be set before this runs.
   */
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", MaterialToolbar.class);
    target.tabNotice = Utils.findRequiredViewAsType(source, R.id.tab_notice, "field 'tabNotice'", TabLayout.class);
    target.pagerNotice = Utils.findRequiredViewAsType(source, R.id.pager_notice, "field 'pagerNotice'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tabNotice = null;
    target.pagerNotice = null;
  }
}
