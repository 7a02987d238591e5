/*
 * Fills CommonToolbar's seven child fields from the inflated view_toolbar and routes taps on the
 * back icon to back through a debouncing listener. Every lookup throws with the quoted description
 * if its id is missing, and the typed lookups also fail if the view has a different class. The
 * divider is bound as a plain View. unbind nulls all fields, detaches the back listener and throws
 * if run twice.
 */
package com.pelmefen.gobbs.view.widget;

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

  private View backView;

  public CommonToolbar_ViewBinding(CommonToolbar target) {
    this(target, target);
  }

  /**
   * The toolbar passes its inflated container as source; the single-argument form searches the
   * toolbar itself, which finds the same children since they were inflated into it.
   */
  public CommonToolbar_ViewBinding(final CommonToolbar target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mBackBtn' and method 'back'");
    target.mBackBtn = Utils.castView(view, R.id.ivBack, "field 'mBackBtn'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'mContainerView'", ViewGroup.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.divider, "field 'mDividerView'");
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ivRightSecond = Utils.findRequiredViewAsType(source, R.id.ivRightSecond, "field 'ivRightSecond'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mBackBtn = null;
    target.mContainerView = null;
    target.mDividerView = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivRightSecond = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
