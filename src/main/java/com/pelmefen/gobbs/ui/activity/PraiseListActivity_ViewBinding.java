/*
 * Binds PraiseListActivity's three annotated view fields to the views with the matching ids, and
 * nulls them again on unbind.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PraiseListActivity_ViewBinding implements Unbinder {
  private PraiseListActivity target;

  public PraiseListActivity_ViewBinding(PraiseListActivity target) {
    // Uses the window's decor view as the root for the lookups, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PraiseListActivity_ViewBinding(PraiseListActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw, and the error names the quoted
    // field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PraiseListActivity target = this.target;
    // Calling unbind a second time throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvData = null;
    target.smartRefreshLayout = null;
  }
}
