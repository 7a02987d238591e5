/*
 * Finds ChooseSchoolPopView's wheel and its cancel and confirm buttons by id in a source view,
 * requiring each to exist with the expected type. On unbind it clears the three fields again.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.pelmefen.gobbs.R;

public class ChooseSchoolPopView_ViewBinding implements Unbinder {
  private ChooseSchoolPopView target;

  public ChooseSchoolPopView_ViewBinding(ChooseSchoolPopView target) {
    this(target, target);
  }

  public ChooseSchoolPopView_ViewBinding(ChooseSchoolPopView target, View source) {
    this.target = target;

    // The layout's schoolWheel element must be the picker library's WheelView class, or this
    // lookup fails.
    target.schoolWheel = Utils.findRequiredViewAsType(source, R.id.schoolWheel, "field 'schoolWheel'", WheelView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseSchoolPopView target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolWheel = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
