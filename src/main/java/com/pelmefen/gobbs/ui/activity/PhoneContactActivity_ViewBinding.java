/*
 * Binds PhoneContactActivity's four annotated view fields to the views with the matching ids, and
 * nulls them again on unbind.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhoneContactActivity_ViewBinding implements Unbinder {
  private PhoneContactActivity target;

  public PhoneContactActivity_ViewBinding(PhoneContactActivity target) {
    // Looks the views up under the activity window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneContactActivity_ViewBinding(PhoneContactActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw, and the quoted field
    // name appears in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PhoneContactActivity target = this.target;
    // A second unbind call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvData = null;
    target.smartRefreshLayout = null;
    target.rlEmpty = null;
  }
}
