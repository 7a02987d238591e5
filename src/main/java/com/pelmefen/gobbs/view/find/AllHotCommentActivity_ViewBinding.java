/*
 * Looks up AllHotCommentActivity's toolbar, empty-state text, list and SmartRefreshLayout by id,
 * stores them in the activity's fields, and clears those fields on unbind. Built from the activity
 * alone, it searches the window's decor view, so the layout must be inflated first. A missing id,
 * or a view of another class, throws with the field's name.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AllHotCommentActivity's views from its content view into its fields. unbind() undoes it.
 */
public class AllHotCommentActivity_ViewBinding implements Unbinder {
  private AllHotCommentActivity target;

  public AllHotCommentActivity_ViewBinding(AllHotCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllHotCommentActivity_ViewBinding(AllHotCommentActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllHotCommentActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvEmpty = null;
    target.rlvData = null;
    target.smartRefreshLayout = null;
  }
}
