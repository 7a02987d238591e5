/*
 * Connects ChooseNeighborAddressActivity's annotated view fields to views found under a root view,
 * which defaults to the window's decor view. Clicks on ivDel are routed to clickView through a
 * debouncing listener. unbind clears every bound field and that click listener, and it may run
 * only once per binding.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseNeighborAddressActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private ChooseNeighborAddressActivity target;

  /**
   * Kept so unbind can remove the click listener set on ivDel.
   */
  private View view7f090213;

  public ChooseNeighborAddressActivity_ViewBinding(ChooseNeighborAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseNeighborAddressActivity_ViewBinding(final ChooseNeighborAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the view is missing or has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'clickView'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rlvLocation = Utils.findRequiredViewAsType(source, R.id.rlv_location, "field 'rlvLocation'", RecyclerView.class);
    target.refreshLocation = Utils.findRequiredViewAsType(source, R.id.refresh_location, "field 'refreshLocation'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChooseNeighborAddressActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etSearch = null;
    target.ivDel = null;
    target.rlvLocation = null;
    target.refreshLocation = null;

    // Removing the listener drops its reference to the activity held through target.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
