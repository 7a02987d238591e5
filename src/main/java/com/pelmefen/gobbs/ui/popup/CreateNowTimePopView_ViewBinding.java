/*
 * Fills the popup's two wheel fields and its confirm TextView by id lookup, and clears them again
 * on unbind. With the one-argument constructor the popup itself is the view that is searched. Each
 * lookup throws if its id is missing or the view has another type.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.pelmefen.gobbs.R;

public class CreateNowTimePopView_ViewBinding implements Unbinder {
  private CreateNowTimePopView target;

  @UiThread
  public CreateNowTimePopView_ViewBinding(CreateNowTimePopView target) {
    this(target, target);
  }

  @UiThread
  public CreateNowTimePopView_ViewBinding(CreateNowTimePopView target, View source) {
    this.target = target;

    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNowTimePopView target = this.target;
    // A second unbind is rejected, and target is cleared first so the binding no longer refers to
    // the popup afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.options1 = null;
    target.options2 = null;
    target.tvSure = null;
  }
}
