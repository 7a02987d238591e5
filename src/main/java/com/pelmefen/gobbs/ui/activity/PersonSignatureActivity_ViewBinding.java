/*
 * Binds PersonSignatureActivity's toolbar, edit text and counter view to their layout ids and
 * clears them on unbind. No click listeners are set up here.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;

public class PersonSignatureActivity_ViewBinding implements Unbinder {
  private PersonSignatureActivity target;

  /**
   * Uses the activity's decor view as the root for the lookups.
   */
  public PersonSignatureActivity_ViewBinding(PersonSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonSignatureActivity_ViewBinding(PersonSignatureActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonSignatureActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etContent = null;
    target.tvNum = null;
  }
}
