/*
 * Wires the five text views of a UserEditPopView to the views with matching ids under a source
 * view, and clears them again on unbind. All lookups happen once in the constructor, and a binding
 * can be unbound only once.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class UserEditPopView_ViewBinding implements Unbinder {
  private UserEditPopView target;

  /**
   * Searches the popup's own view tree, so its layout must already be inflated when this runs.
   */
  public UserEditPopView_ViewBinding(UserEditPopView target) {
    this(target, target);
  }

  public UserEditPopView_ViewBinding(UserEditPopView target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists or it is not a TextView, and the message
    // names the field.
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tvDismiss, "field 'tvDismiss'", TextView.class);
    target.tvChangeBG = Utils.findRequiredViewAsType(source, R.id.tvChangeBG, "field 'tvChangeBG'", TextView.class);
    target.tvEditInfo = Utils.findRequiredViewAsType(source, R.id.tvEditInfo, "field 'tvEditInfo'", TextView.class);
    target.tvLocate = Utils.findRequiredViewAsType(source, R.id.tvLocate, "field 'tvLocate'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'tvSetting'", TextView.class);
  }

  @Override
  public void unbind() {
    UserEditPopView target = this.target;
    // The stored target is cleared before the fields, so a second unbind throws here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDismiss = null;
    target.tvChangeBG = null;
    target.tvEditInfo = null;
    target.tvLocate = null;
    target.tvSetting = null;
  }
}
