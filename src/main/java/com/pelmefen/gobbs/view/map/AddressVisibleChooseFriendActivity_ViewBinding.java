package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AddressVisibleChooseFriendActivity's views from its content view into its fields. unbind()
 * undoes it.
 */
public class AddressVisibleChooseFriendActivity_ViewBinding implements Unbinder {
  private AddressVisibleChooseFriendActivity target;

  public AddressVisibleChooseFriendActivity_ViewBinding(AddressVisibleChooseFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressVisibleChooseFriendActivity_ViewBinding(AddressVisibleChooseFriendActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressVisibleChooseFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvRight = null;
    target.rlvData = null;
    target.smartRefreshLayout = null;
    target.tvEmpty = null;
  }
}
