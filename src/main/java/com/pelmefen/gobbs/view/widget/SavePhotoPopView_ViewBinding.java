/*
 * Connects the popup's save and cancel texts to SavePhotoPopView's fields, looking them up in the
 * popup's own view tree, and nulls them in unbind(). A missing id or a wrong view type throws
 * during construction. unbind() may run only once.
 */
package com.pelmefen.gobbs.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

/**
 * Binds SavePhotoPopView's views from the popup itself into its fields. unbind() undoes it.
 */
public class SavePhotoPopView_ViewBinding implements Unbinder {
  private SavePhotoPopView target;

  public SavePhotoPopView_ViewBinding(SavePhotoPopView target) {
    // The popup is both the owner and the search root.
    this(target, target);
  }

  public SavePhotoPopView_ViewBinding(SavePhotoPopView target, View source) {
    this.target = target;

    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SavePhotoPopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked unbound before the fields are cleared.
    this.target = null;

    target.tvSave = null;
    target.tvCancel = null;
  }
}
