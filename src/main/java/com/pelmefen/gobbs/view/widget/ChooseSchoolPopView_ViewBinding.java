/*
 * Connects the popup's confirm text, cancel text and wheel picker to ChooseSchoolPopView's fields,
 * and clears them in unbind(). The popup is itself the view that is searched, so the lookups only
 * work once its layout is inflated into it. A missing id or a wrong type throws, and unbind() may
 * run once.
 */
package com.pelmefen.gobbs.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.pelmefen.gobbs.R;

/**
 * Binds ChooseSchoolPopView's views from the popup itself into its fields. unbind() undoes it.
 */
public class ChooseSchoolPopView_ViewBinding implements Unbinder {
  private ChooseSchoolPopView target;

  public ChooseSchoolPopView_ViewBinding(ChooseSchoolPopView target) {
    // The popup acts as both the owner and the search root.
    this(target, target);
  }

  public ChooseSchoolPopView_ViewBinding(ChooseSchoolPopView target, View source) {
    this.target = target;

    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.schoolWheel = Utils.findRequiredViewAsType(source, R.id.schoolWheel, "field 'schoolWheel'", WheelView.class);
  }

  @Override
  public void unbind() {
    ChooseSchoolPopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked unbound before the fields are cleared.
    this.target = null;

    target.tvSure = null;
    target.tvCancel = null;
    target.schoolWheel = null;
  }
}
