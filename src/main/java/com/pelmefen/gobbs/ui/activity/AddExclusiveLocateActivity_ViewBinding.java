/*
 * Connects AddExclusiveLocateActivity's @BindView fields and its @OnClick method to the views of a
 * layout with ButterKnife. The constructor looks up each view by id and throws if one is missing
 * or has the wrong type. unbind clears those fields and ivDel's click listener, and it may run
 * only once.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;

public class AddExclusiveLocateActivity_ViewBinding implements Unbinder {
  private AddExclusiveLocateActivity target;

  /**
   * Keeps the ivDel view so unbind can remove the click listener set on it.
   */
  private View view7f09019b;

  @UiThread
  public AddExclusiveLocateActivity_ViewBinding(AddExclusiveLocateActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExclusiveLocateActivity_ViewBinding(final AddExclusiveLocateActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'clickView'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    view7f09019b = view;
    // DebouncingOnClickListener forwards to clickView and drops taps that arrive too soon after
    // one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExclusiveLocateActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etSearch = null;
    target.ivDel = null;
    target.rvData = null;
    target.rvSearchResult = null;

    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
