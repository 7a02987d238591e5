/*
 * Binds the activity's four view fields to views found under a root view and clears them again.
 * Each lookup is required, so a missing id or a wrong view type fails when binding. unbind nulls
 * the fields and the stored target, so a second call throws.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressVisibleChooseFriendActivity_ViewBinding implements Unbinder {
  private AddressVisibleChooseFriendActivity target;

  public AddressVisibleChooseFriendActivity_ViewBinding(
      AddressVisibleChooseFriendActivity target) {
    // Searches the whole window, so binding must happen after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressVisibleChooseFriendActivity_ViewBinding(
      AddressVisibleChooseFriendActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddressVisibleChooseFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvData = null;
    target.rlEmpty = null;
    target.smartRefreshLayout = null;
  }
}
