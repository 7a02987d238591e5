/*
 * Binds LoginActivity's view fields and its click handler to the inflated layout through
 * ButterKnife helpers. The constructor looks up each required view, casts it into the activity's
 * field, and gives each of the four clickable views a debouncing listener that forwards to
 * clickView. unbind clears those fields and listeners and may be called only once.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners, including the two that have no
   * field on the activity.
   */
  private View tvGetCodeView;
  private View tvLoginView;
  private View tvUserPolicyView;
  private View tvUserPrivacyView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the description string names the field or method in the error
    // raised when the view is absent or has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'clickView'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener drops a click that follows another within the same frame, so rapid
    // taps reach clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.etInvestCode = Utils.findRequiredViewAsType(source, R.id.et_invest_code, "field 'etInvestCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'clickView'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.cbAgreePrivacy = Utils.findRequiredViewAsType(source, R.id.cb_agree_privacy, "field 'cbAgreePrivacy'", CheckBox.class);
    // The policy and privacy links have no field on the activity; only their listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_user_policy, "method 'clickView'");
    tvUserPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "method 'clickView'");
    tvUserPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etInvestCode = null;
    target.tvLogin = null;
    target.cbAgreePrivacy = null;

    // Removing the listeners drops the references to target held by the anonymous click listeners.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvUserPolicyView.setOnClickListener(null);
    tvUserPolicyView = null;
    tvUserPrivacyView.setOnClickListener(null);
    tvUserPrivacyView = null;
  }
}
