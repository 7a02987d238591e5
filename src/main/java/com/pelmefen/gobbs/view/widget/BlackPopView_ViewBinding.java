/*
 * Binds BlackPopView's row fields and routes all four rows to its clickView through debouncing
 * click listeners, keeping each row view so unbind can detach it. Each findRequiredView throws,
 * quoting its description, if the layout lacks that id, so view_popup_black must contain all four.
 * Cancel gets only a listener, since the popup has no field for it. After unbind the target's
 * fields are null and a second unbind throws.
 */
package com.pelmefen.gobbs.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class BlackPopView_ViewBinding implements Unbinder {
  private BlackPopView target;

  private View reportView;

  private View blackView;

  private View deleteView;

  private View cancelView;

  public BlackPopView_ViewBinding(BlackPopView target) {
    // Binds against the popup itself, which holds the inflated layout as its children.
    this(target, target);
  }

  public BlackPopView_ViewBinding(final BlackPopView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'clickView'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    reportView = view;
    // The debouncing wrapper drops taps that follow one another too quickly, so a double tap does
    // not send two menu events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'clickView'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDel' and method 'clickView'");
    target.tvDel = Utils.castView(view, R.id.tv_delete, "field 'tvDel'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickView'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlackPopView target = this.target;
    // Clearing target before anything else makes unbind one-shot: any later call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
    target.tvBlack = null;
    target.tvDel = null;

    // Removing the listeners drops the anonymous classes' hold on the popup through the captured
    // target.
    reportView.setOnClickListener(null);
    reportView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
