/*
 * Connects ShowPhotoActivity to its layout, in the Butter Knife view-binding pattern. The
 * constructor assigns the pager and page counter and routes the back button's click to clickView
 * through a debouncing listener. unbind clears those fields and detaches the listener, and it can
 * succeed only once. The image's own tap and long-press listeners are set by the activity's
 * adapter, not here.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public class ShowPhotoActivity_ViewBinding implements Unbinder {
  private ShowPhotoActivity target;

  private View view7f090193;

  public ShowPhotoActivity_ViewBinding(ShowPhotoActivity target) {
    // Binds against the activity's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ShowPhotoActivity_ViewBinding(final ShowPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a PreviewViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PreviewViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickView'");
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowPhotoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPage = null;

    view7f090193.setOnClickListener(null);
    view7f090193 = null;
  }
}
