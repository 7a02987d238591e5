/*
 * Binds the toolbar, list, empty view and both text buttons of RecommendSchoolmateActivity to its
 * fields by view ID. It routes clicks on the two buttons to the activity's clickView, and the root
 * searched is the window's decor view unless one is passed in. The button views are kept in their
 * own fields so unbind can remove the listeners after clearing the activity's fields.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public class RecommendSchoolmateActivity_ViewBinding implements Unbinder {
  private RecommendSchoolmateActivity target;

  /**
   * Kept only so unbind can detach its click listener after the activity field is nulled.
   */
  private View tvAllChooseView;

  /**
   * Kept for the same reason for the count button.
   */
  private View tvAllChooseNumView;

  public RecommendSchoolmateActivity_ViewBinding(RecommendSchoolmateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendSchoolmateActivity_ViewBinding(final RecommendSchoolmateActivity target,
      View source) {
    this.target = target;

    target.materialToolbar = Utils.findRequiredViewAsType(source, R.id.schoolmates_toolbar, "field 'materialToolbar'", MaterialToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    View view;
    // The lookup and the cast are separate because the same view must get both the field
    // assignment and a click listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.tvAllChoose, "field 'tvAllChoose' and method 'clickView'");
    target.tvAllChoose = Utils.castView(view, R.id.tvAllChoose, "field 'tvAllChoose'", TextView.class);
    tvAllChooseView = view;
    // ButterKnife's debouncing listener passes on a click only if another one is not being handled
    // in the same moment, so a fast double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllChooseNum, "field 'tvAllChooseNum' and method 'clickView'");
    target.tvAllChooseNum = Utils.castView(view, R.id.tvAllChooseNum, "field 'tvAllChooseNum'", TextView.class);
    tvAllChooseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // Bound after the click wiring; order does not matter because each lookup is independent.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RecommendSchoolmateActivity target = this.target;
    // Unbinding twice throws, because target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialToolbar = null;
    target.rvData = null;
    target.tvAllChoose = null;
    target.tvAllChooseNum = null;
    target.rlEmpty = null;

    // Removes the listeners so the views no longer call clickView on the released activity, then
    // drops the references.
    tvAllChooseView.setOnClickListener(null);
    tvAllChooseView = null;
    tvAllChooseNumView.setOnClickListener(null);
    tvAllChooseNumView = null;
  }
}
