/*
 * Stores the magicIndicator and viewPager views of the given layout into an ImpressFragment and
 * clears them on unbind, which throws if it is called a second time.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ImpressFragment_ViewBinding implements Unbinder {
  private ImpressFragment target;

  public ImpressFragment_ViewBinding(ImpressFragment target, View source) {
    this.target = target;

    // Fails with the quoted description when the id is missing or the view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImpressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
