/*
 * Binds AddressAlbumItemActivity's pager and caption fields to views of a layout with ButterKnife,
 * and throws at bind time if an id is missing or has the wrong type. unbind nulls both fields and
 * throws if it is called a second time.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public class AddressAlbumItemActivity_ViewBinding implements Unbinder {
  private AddressAlbumItemActivity target;

  @UiThread
  public AddressAlbumItemActivity_ViewBinding(AddressAlbumItemActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAlbumItemActivity_ViewBinding(AddressAlbumItemActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PreviewViewPager.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAlbumItemActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvContent = null;
  }
}
