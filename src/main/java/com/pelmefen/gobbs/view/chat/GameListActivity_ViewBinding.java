/*
 * Binds GameListActivity's toolbar, list, refresh layout and empty container by id, checking each
 * view's type, and nulls them on unbind. A second unbind throws because target is cleared first.
 */
package com.pelmefen.gobbs.view.chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameListActivity_ViewBinding implements Unbinder {
  private GameListActivity target;

  public GameListActivity_ViewBinding(GameListActivity target) {
    // Searches from the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GameListActivity_ViewBinding(GameListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", RecyclerView.class);
    // The field name differs from the layout id refresh_layout, and the view must be a
    // SmartRefreshLayout or the lookup fails.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GameListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlvData = null;
    target.smartRefreshLayout = null;
    target.flEmpty = null;
  }
}
