/*
 * Attaches a debounced click listener to each of the five menu entries of a UserEditPopView, all
 * forwarding to its clickView, and removes them on unbind. The views are kept in fields only so
 * unbind can detach the listeners; the target's own fields are not touched.
 */
package com.pelmefen.gobbs.view.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class UserEditPopView_ViewBinding implements Unbinder {
  private UserEditPopView target;

  private View tvChangeBGView;

  private View tvEditInfoView;

  private View tvLocateView;

  private View tvSettingView;

  private View tvDismissView;

  public UserEditPopView_ViewBinding(UserEditPopView target) {
    // The popup is searched as its own root, so its layout must contain all five ids or the lookup
    // throws.
    this(target, target);
  }

  public UserEditPopView_ViewBinding(final UserEditPopView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvChangeBG, "method 'clickView'");
    tvChangeBGView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a rapid double
    // tap on an entry gives one clickView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickView switches on the view id, so passing the clicked view through is what selects
        // the menu action.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEditInfo, "method 'clickView'");
    tvEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLocate, "method 'clickView'");
    tvLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'clickView'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDismiss, "method 'clickView'");
    tvDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any second unbind into the exception above.
    target = null;

    tvChangeBGView.setOnClickListener(null);
    tvChangeBGView = null;
    tvEditInfoView.setOnClickListener(null);
    tvEditInfoView = null;
    tvLocateView.setOnClickListener(null);
    tvLocateView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvDismissView.setOnClickListener(null);
    tvDismissView = null;
  }
}
