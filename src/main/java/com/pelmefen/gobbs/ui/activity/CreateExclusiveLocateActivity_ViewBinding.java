/*
 * Binds the screen's views to its fields, sends clicks on the two text views to clickView, and
 * clears all of this again in unbind. The constructor finds each required view by ID under the
 * given root, which is the window's decor view by default. It keeps the two clickable views so
 * that unbind can remove their listeners. unbind may run only once, and a second call throws.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;

public class CreateExclusiveLocateActivity_ViewBinding implements Unbinder {
  private CreateExclusiveLocateActivity target;

  private View tvDetailAddressView;
  private View tvVisibleView;

  public CreateExclusiveLocateActivity_ViewBinding(CreateExclusiveLocateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateExclusiveLocateActivity_ViewBinding(final CreateExclusiveLocateActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", CommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.tvDetailAddress, "field 'tvDetailAddress' and method 'clickView'");
    target.tvDetailAddress = Utils.castView(view, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
    tvDetailAddressView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a double tap does
    // not open a screen twice.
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
    // Clearing target first marks the bindings as released, so a second unbind fails here instead
    // of touching views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDetailAddress = null;
    target.tvVisible = null;
    target.etName = null;

    // Removing the listeners stops the views from holding references back to the screen through
    // clickView.
    tvDetailAddressView.setOnClickListener(null);
    tvDetailAddressView = null;
    tvVisibleView.setOnClickListener(null);
    tvVisibleView = null;
  }
}
