/*
 * Binds FindFragment's views from a root view and sends clicks on the notification frame and the
 * menu icon to its clickView, holding what is needed to undo this later. The constructor looks up
 * each view as required, so a layout without one of these ids fails at bind time rather than
 * leaving a null field. unbind() nulls the fragment's fields and detaches both click listeners; it
 * may run only once per binding.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept only so unbind() can remove the click listener from this view.
   */
  private View flNotificationView;

  private View ivMenuView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // One lookup serves both the field and the click handler; the description string only shapes
    // the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.fl_notification, "field 'flNotification' and method 'clickView'");
    target.flNotification = Utils.castView(view, R.id.fl_notification, "field 'flNotification'", FrameLayout.class);
    flNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ivBell = Utils.findRequiredViewAsType(source, R.id.ivBell, "field 'ivBell'", ImageView.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
    target.questionFlag = Utils.findRequiredView(source, R.id.question_flag, "field 'questionFlag'");
    // The menu icon is a click source only, with no field on the fragment, so this binding's
    // reference is the only handle unbind() has on it.
    view = Utils.findRequiredView(source, R.id.ivMenu, "method 'clickView'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.flNotification = null;
    target.ivBell = null;
    target.tvNotification = null;
    target.questionFlag = null;

    flNotificationView.setOnClickListener(null);
    flNotificationView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
  }
}
