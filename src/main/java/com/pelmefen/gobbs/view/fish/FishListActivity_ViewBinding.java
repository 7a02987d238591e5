/*
 * Binds FishListActivity's toolbar, list, button and empty-state text to its layout by id through
 * ButterKnife, and unbind releases them again. These four fields are the ones the activity reads
 * in init and loadData.
 */
package com.pelmefen.gobbs.view.fish;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class FishListActivity_ViewBinding implements Unbinder {
  private FishListActivity target;

  
  public FishListActivity_ViewBinding(FishListActivity target) {
    // Searches from the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  
  public FishListActivity_ViewBinding(FishListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rlvFish = Utils.findRequiredViewAsType(source, R.id.rlv_fish, "field 'rlvFish'", RecyclerView.class);
    target.btFish = Utils.findRequiredViewAsType(source, R.id.bt_fish, "field 'btFish'", Button.class);
    target.tvNoFish = Utils.findRequiredViewAsType(source, R.id.tv_no_fish, "field 'tvNoFish'", TextView.class);
  }

  @Override
  public void unbind() {
    FishListActivity target = this.target;
    // Clearing target first makes any later unbind call throw immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlvFish = null;
    target.btFish = null;
    target.tvNoFish = null;
  }
}
