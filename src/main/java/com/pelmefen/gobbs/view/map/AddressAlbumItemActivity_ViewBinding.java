package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.pelmefen.gobbs.R;

/**
 * Binds AddressAlbumItemActivity's views from its content view into its fields. unbind() undoes it.
 */
public class AddressAlbumItemActivity_ViewBinding implements Unbinder {
  private AddressAlbumItemActivity target;

  public AddressAlbumItemActivity_ViewBinding(AddressAlbumItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressAlbumItemActivity_ViewBinding(AddressAlbumItemActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PreviewViewPager.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressAlbumItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvContent = null;
  }
}
