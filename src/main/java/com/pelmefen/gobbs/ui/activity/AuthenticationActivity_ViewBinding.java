/*
 * Connects AuthenticationActivity's seven annotated view fields and its clickView handler to the
 * layout, and undoes those links on unbind. The constructor looks up each required view under
 * source and writes it into the activity. Clicks on five of these views go through debouncing
 * listeners to clickView. The binding keeps those five views in its own fields so that unbind can
 * remove their listeners. ivFront and ivBack are assigned but get no listener.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * Holds the iv_front_delete view so that unbind can remove its listener. Each of the other view
   * fields plays the same role for the view assigned to it in the constructor.
   */
  private View view7f0901d0;

  private View view7f0901c2;

  private View view7f0904d2;

  private View view7f0904ae;

  private View view7f0904ab;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time with the quoted field name when a view is missing or has
    // the wrong type.
    target.materialToolbar = Utils.findRequiredViewAsType(source, R.id.auth_files_toolbar, "field 'materialToolbar'", MaterialToolbar.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // This view is both stored on the activity and wired for clicks. The tips and delete views
    // follow the same pattern.
    view = Utils.findRequiredView(source, R.id.iv_front_delete, "field 'ivFrontDelete' and method 'clickView'");
    target.ivFrontDelete = Utils.castView(view, R.id.iv_front_delete, "field 'ivFrontDelete'", ImageView.class);
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_delete, "field 'ivBackDelete' and method 'clickView'");
    target.ivBackDelete = Utils.castView(view, R.id.iv_back_delete, "field 'ivBackDelete'", ImageView.class);
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_front_tips, "field 'tvFrontTips' and method 'clickView'");
    target.tvFrontTips = Utils.castView(view, R.id.tv_front_tips, "field 'tvFrontTips'", TextView.class);
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_tips, "field 'tvBackTips' and method 'clickView'");
    target.tvBackTips = Utils.castView(view, R.id.tv_back_tips, "field 'tvBackTips'", TextView.class);
    view7f0904ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // tv_auth_files is only bound for clicks, so this binding's field is the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_auth_files, "method 'clickView'");
    view7f0904ab = view;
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
    AuthenticationActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field this binding set on the activity, so the activity no longer refers to the
    // views.
    target.materialToolbar = null;
    target.ivFront = null;
    target.ivBack = null;
    target.ivFrontDelete = null;
    target.ivBackDelete = null;
    target.tvFrontTips = null;
    target.tvBackTips = null;

    // Each listener holds target, so removing it stops the views from keeping the activity alive.
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
    view7f0904ae.setOnClickListener(null);
    view7f0904ae = null;
    view7f0904ab.setOnClickListener(null);
    view7f0904ab = null;
  }
}
