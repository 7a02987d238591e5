/*
 * Connects ShowPhotoActivity's annotated fields and click handler to its layout. The constructor
 * looks up viewPager, tvPage and ivBack in the given root view, and unbind clears them again. The
 * one-argument constructor uses the window's decor view as the root. Clicks on ivBack pass through
 * a DebouncingOnClickListener before reaching clickView.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public class ShowPhotoActivity_ViewBinding implements Unbinder {
  private ShowPhotoActivity target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View view7f09020c;

  @UiThread
  public ShowPhotoActivity_ViewBinding(ShowPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPhotoActivity_ViewBinding(final ShowPhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has a different type; the description
    // string names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PreviewViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
    view7f09020c = Utils.findRequiredView(source, R.id.ivBack, "method 'clickView'");
    view7f09020c.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPhotoActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPage = null;

    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
  }
}
