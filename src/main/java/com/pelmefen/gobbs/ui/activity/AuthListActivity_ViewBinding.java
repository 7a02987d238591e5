/*
 * Connects AuthListActivity's annotated fields and its clickView handler to the views in its
 * layout, and undoes those links when unbound. The constructor looks up each required view under
 * source. It writes the five fields into the activity and sends clicks from three views to
 * clickView through debouncing listeners. It keeps those three views in its own fields so that
 * unbind can remove their listeners later.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public class AuthListActivity_ViewBinding implements Unbinder {
  private AuthListActivity target;

  /**
   * Holds the tv_auth_list view so that unbind can remove its click listener.
   */
  private View view7f0904ac;

  private View view7f0900c2;

  private View view7f090565;

  @UiThread
  public AuthListActivity_ViewBinding(AuthListActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthListActivity_ViewBinding(final AuthListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a missing or wrongly typed view fails here at bind time rather than
    // later.
    target.materialToolbar = Utils.findRequiredViewAsType(source, R.id.auth_list_toolbar, "field 'materialToolbar'", MaterialToolbar.class);
    target.tvWebsiteResult = Utils.findRequiredViewAsType(source, R.id.tv_website_result, "field 'tvWebsiteResult'", TextView.class);
    target.tvFileResult = Utils.findRequiredViewAsType(source, R.id.tv_files_result, "field 'tvFileResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_list, "field 'tvAuthList' and method 'clickView'");
    target.tvAuthList = Utils.castView(view, R.id.tv_auth_list, "field 'tvAuthList'", TextView.class);
    view7f0904ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_files, "field 'clFiles' and method 'clickView'");
    target.clFiles = Utils.castView(view, R.id.cl_files, "field 'clFiles'", ConstraintLayout.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // view_way_website is only used for clicks and is never stored on the activity, so this
    // binding's field is the only reference to it.
    view = Utils.findRequiredView(source, R.id.view_way_website, "method 'clickView'");
    view7f090565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthListActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialToolbar = null;
    target.tvWebsiteResult = null;
    target.tvFileResult = null;
    target.tvAuthList = null;
    target.clFiles = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity alive.
    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f090565.setOnClickListener(null);
    view7f090565 = null;
  }
}
