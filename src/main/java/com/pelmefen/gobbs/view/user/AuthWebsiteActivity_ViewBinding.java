/*
 * Binds AuthWebsiteActivity's six view fields by id and routes clicks on four of them to
 * clickView; unbind undoes both. The four clickable views are also kept in fields of this binding,
 * so unbind can still remove their listeners after the activity's fields are cleared. Each
 * listener is ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks before they
 * reach clickView. Every lookup is required, so a layout missing any id fails at construction with
 * a message naming the field and method.
 */
package com.pelmefen.gobbs.view.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public class AuthWebsiteActivity_ViewBinding implements Unbinder {
  private AuthWebsiteActivity target;

  /**
   * Kept here so unbind can detach this view's listener once target's own field is null.
   */
  private View ivGuideClickedView;

  private View ivGuidePreviewClickedView;

  private View tvAuthWebsiteClickedView;

  private View tvCodeWayClickedView;

  public AuthWebsiteActivity_ViewBinding(AuthWebsiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthWebsiteActivity_ViewBinding(final AuthWebsiteActivity target, View source) {
    this.target = target;

    target.materialToolbar = Utils.findRequiredViewAsType(source, R.id.auth_website_toolbar, "field 'materialToolbar'", MaterialToolbar.class);
    View view;
    // findRequiredView and castView are used here instead of findRequiredViewAsType, because the
    // same view serves both as a typed field and as the source of clicks.
    view = Utils.findRequiredView(source, R.id.iv_guide, "field 'ivGuide' and method 'clickView'");
    target.ivGuide = Utils.castView(view, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    ivGuideClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so clickView can switch on its id.
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_preview, "field 'ivGuidePreview' and method 'clickView'");
    target.ivGuidePreview = Utils.castView(view, R.id.iv_guide_preview, "field 'ivGuidePreview'", ImageView.class);
    ivGuidePreviewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_website, "field 'tvAuthWebsite' and method 'clickView'");
    target.tvAuthWebsite = Utils.castView(view, R.id.tv_auth_website, "field 'tvAuthWebsite'", TextView.class);
    tvAuthWebsiteClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // This field has no click handler, so it is looked up directly as its type.
    target.etWebsiteCode = Utils.findRequiredViewAsType(source, R.id.et_website_code, "field 'etWebsiteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_way, "field 'tvCodeWay' and method 'clickView'");
    target.tvCodeWay = Utils.castView(view, R.id.tv_code_way, "field 'tvCodeWay'", TextView.class);
    tvCodeWayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuthWebsiteActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialToolbar = null;
    target.ivGuide = null;
    target.ivGuidePreview = null;
    target.tvAuthWebsite = null;
    target.etWebsiteCode = null;
    target.tvCodeWay = null;

    // Each listener captures target, so removing them keeps the views from holding on to the
    // activity.
    ivGuideClickedView.setOnClickListener(null);
    ivGuideClickedView = null;
    ivGuidePreviewClickedView.setOnClickListener(null);
    ivGuidePreviewClickedView = null;
    tvAuthWebsiteClickedView.setOnClickListener(null);
    tvAuthWebsiteClickedView = null;
    tvCodeWayClickedView.setOnClickListener(null);
    tvCodeWayClickedView = null;
  }
}
