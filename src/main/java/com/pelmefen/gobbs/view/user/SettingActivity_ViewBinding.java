/*
 * Connects SettingActivity to its layout. It looks up the toolbar into the activity's field and
 * gives each of the six rows a DebouncingOnClickListener that forwards to clickView. The row views
 * are kept so unbind can detach their listeners and drop the references; unbind works once, and a
 * second call throws.
 */
package com.pelmefen.gobbs.view.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvAddressView;

  private View tvBlackView;

  private View tvCleanCacheView;

  private View tvAboutUsView;

  private View tvExitView;

  private View tvDeleteView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is missing from the layout, naming the field or
    // method in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MaterialToolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'clickView'");
    tvAddressView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap doesn't open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "method 'clickView'");
    tvBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_cache, "method 'clickView'");
    tvCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'clickView'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'clickView'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'clickView'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled below, which is how a second unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;

    // Detaching listeners before dropping the views stops a later click from reaching the
    // activity.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvBlackView.setOnClickListener(null);
    tvBlackView = null;
    tvCleanCacheView.setOnClickListener(null);
    tvCleanCacheView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
