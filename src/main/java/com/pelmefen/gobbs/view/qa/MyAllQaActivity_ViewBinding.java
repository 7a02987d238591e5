/*
 * Copies three views of MyAllQaActivity into its fields by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so it must run after the activity's
 * content view is set.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds MyAllQaActivity's views from its content view into its fields. unbind() undoes it.
 */
public class MyAllQaActivity_ViewBinding implements Unbinder {
  private MyAllQaActivity target;

  public MyAllQaActivity_ViewBinding(MyAllQaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAllQaActivity_ViewBinding(MyAllQaActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the field,
    // instead of leaving it null.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyAllQaActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
