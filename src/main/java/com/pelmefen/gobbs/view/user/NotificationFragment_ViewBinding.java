/*
 * Connects NotificationFragment's layout views to the fragment's fields and clears them again.
 * This class has no one-argument form, so the caller must pass the fragment's inflated root view
 * as the search root. A missing id or a wrong view type throws during construction. unbind() nulls
 * the fields so the fragment does not hold on to views, and it may run only once.
 */
package com.pelmefen.gobbs.view.user;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds NotificationFragment's views from the fragment's root view into its fields. unbind() undoes
 * it.
 */
public class NotificationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(). The check in unbind() depends on this.
   */
  private NotificationFragment target;

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // Throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rlvData = null;
    target.toolBar = null;
    target.tvEmpty = null;
  }
}
