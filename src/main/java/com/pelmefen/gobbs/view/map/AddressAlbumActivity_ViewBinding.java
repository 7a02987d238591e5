/*
 * Binds AddressAlbumActivity's toolbar, recycler view and refresh layout by their layout ids. When
 * no source view is given it searches under the window decor view. unbind nulls those three fields
 * and throws IllegalStateException if called a second time.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressAlbumActivity_ViewBinding implements Unbinder {
  private AddressAlbumActivity target;

  public AddressAlbumActivity_ViewBinding(AddressAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressAlbumActivity_ViewBinding(AddressAlbumActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    // The field is named smartRefreshLayout while its view id is refreshLayout; error messages use
    // the field name.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddressAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvData = null;
    target.smartRefreshLayout = null;
  }
}
