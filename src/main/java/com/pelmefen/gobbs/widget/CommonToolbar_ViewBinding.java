/*
 * ButterKnife binding that ButterKnife.bind finds by naming convention for CommonToolbar. The
 * constructor looks up each view in source and stores it in the target's field. It also wires the
 * back icon and back tip to target.back through debounced listeners. unbind then clears the fields
 * and removes both listeners.
 */
package com.pelmefen.gobbs.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class CommonToolbar_ViewBinding implements Unbinder {
  private CommonToolbar target;

  /**
   * Holds the back icon so that unbind can remove its listener.
   */
  private View view7f090193;

  /**
   * Holds the back tip view for the same reason.
   */
  private View view7f090414;

  public CommonToolbar_ViewBinding(CommonToolbar target) {
    // With one argument, the toolbar itself is the view tree that gets searched.
    this(target, target);
  }

  public CommonToolbar_ViewBinding(final CommonToolbar target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from source. The quoted text names the
    // field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mBackBtn' and method 'back'");
    target.mBackBtn = Utils.castView(view, R.id.ivBack, "field 'mBackBtn'", ImageView.class);
    view7f090193 = view;
    // ButterKnife's debouncing listener ignores clicks that come before the previous click has
    // been posted. So a fast double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'mContainerView'", ViewGroup.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.divider, "field 'mDividerView'");
    view = Utils.findRequiredView(source, R.id.tvBackTip, "field 'mBackTipView' and method 'back'");
    target.mBackTipView = Utils.castView(view, R.id.tvBackTip, "field 'mBackTipView'", TextView.class);
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ivRightSecond = Utils.findRequiredViewAsType(source, R.id.ivRightSecond, "field 'ivRightSecond'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonToolbar target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mBackBtn = null;
    target.mContainerView = null;
    target.mDividerView = null;
    target.mBackTipView = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivRightSecond = null;

    // Removing the listeners means the views stop holding references to the toolbar through these
    // callbacks.
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
  }
}
