/*
 * Attaches FindSecondFragment's MagicIndicator and ViewPager to its fields from the given root
 * view, and nulls them on unbind. There is no activity-style constructor, so the caller has to
 * pass in the fragment's inflated view.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds FindSecondFragment's views from the fragment's root view into its fields. unbind() undoes
 * it.
 */
public class FindSecondFragment_ViewBinding implements Unbinder {
  private FindSecondFragment target;

  public FindSecondFragment_ViewBinding(FindSecondFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FindSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
