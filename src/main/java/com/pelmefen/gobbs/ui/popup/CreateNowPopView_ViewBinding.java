/*
 * Finds CreateNowPopView's location label, time label, create button and text field by id in a
 * source view, and requires each to exist with the right type. On unbind it sets all four fields
 * back to null.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class CreateNowPopView_ViewBinding implements Unbinder {
  private CreateNowPopView target;

  public CreateNowPopView_ViewBinding(CreateNowPopView target) {
    // The popup serves as its own source, so the ids are searched within the popup's own views.
    this(target, target);
  }

  public CreateNowPopView_ViewBinding(CreateNowPopView target, View source) {
    this.target = target;

    target.tvLocateName = Utils.findRequiredViewAsType(source, R.id.tvLocateName, "field 'tvLocateName'", TextView.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tvChooseTime, "field 'tvChooseTime'", TextView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tvCreate, "field 'tvCreate'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateNowPopView target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocateName = null;
    target.tvChooseTime = null;
    target.tvCreate = null;
    target.etContent = null;
  }
}
