/*
 * Connects SettingActivity to its layout, in the Butter Knife view-binding pattern. The
 * constructor looks up the toolbar and six clickable rows in a source view and routes every row's
 * click to SettingActivity.clickView through a debouncing listener. It keeps each row view in a
 * field so unbind can later detach the listeners and null the activity's reference. unbind can
 * succeed only once per binding.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these six fields holds one wired row view, kept only so unbind can clear its listener.
   */
  private View view7f0904a5;

  private View view7f0904b1;

  private View view7f0904b8;

  private View view7f0904a4;

  private View view7f0904ce;

  private View view7f0904c7;

  /**
   * Binds against the activity's decor view, so the content layout must already be set when this
   * runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view has another
    // type, so the layout must contain every id bound here.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'clickView'");
    view7f0904a5 = view;
    // A DebouncingOnClickListener ignores a tap that comes before the previous tap's reset has
    // run, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "method 'clickView'");
    view7f0904b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_cache, "method 'clickView'");
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'clickView'");
    view7f0904a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'clickView'");
    view7f0904ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'clickView'");
    view7f0904c7 = view;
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
    // target is nulled first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;

    // Clearing each listener drops the views' references back to the activity.
    view7f0904a5.setOnClickListener(null);
    view7f0904a5 = null;
    view7f0904b1.setOnClickListener(null);
    view7f0904b1 = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
    view7f0904ce.setOnClickListener(null);
    view7f0904ce = null;
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
  }
}
