/*
 * Binds CreateExclusiveLocateActivity's views by id and routes clicks on the address and
 * visibility rows to clickView. It keeps those two views so unbind can detach their listeners.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public class CreateExclusiveLocateActivity_ViewBinding implements Unbinder {
  private CreateExclusiveLocateActivity target;

  private View tvDetailAddressView;

  private View tvVisibleView;

  public CreateExclusiveLocateActivity_ViewBinding(CreateExclusiveLocateActivity target) {
    // Searches the window's decor view, so every id must be in the activity's content;
    // findRequiredView throws if one is missing.
    this(target, target.getWindow().getDecorView());
  }

  public CreateExclusiveLocateActivity_ViewBinding(final CreateExclusiveLocateActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", CommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.tvDetailAddress, "field 'tvDetailAddress' and method 'clickView'");
    target.tvDetailAddress = Utils.castView(view, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
    // Kept only so unbind can remove this listener later, apart from clearing the activity's
    // field.
    tvDetailAddressView = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted on the main thread,
    // so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVisible, "field 'tvVisible' and method 'clickView'");
    target.tvVisible = Utils.castView(view, R.id.tvVisible, "field 'tvVisible'", TextView.class);
    tvVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateExclusiveLocateActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDetailAddress = null;
    target.tvVisible = null;
    target.etName = null;

    // Removing the listeners stops a late click from calling clickView after the activity's fields
    // have been nulled.
    tvDetailAddressView.setOnClickListener(null);
    tvDetailAddressView = null;
    tvVisibleView.setOnClickListener(null);
    tvVisibleView = null;
  }
}
