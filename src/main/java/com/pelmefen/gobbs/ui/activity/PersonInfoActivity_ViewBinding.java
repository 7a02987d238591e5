/*
 * Binds PersonInfoActivity's toolbar, text views and edit texts to their layout ids. It sends
 * clicks on the school name, school time and next views to clickView through debouncing listeners.
 * Those three views are kept in fields so that unbind can detach their listeners and clear every
 * reference.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view7f09047c;

  private View view7f09047d;

  private View view7f090454;

  /**
   * Without an explicit root, lookups search the activity's whole decor view.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, quoting the given description, when the id is missing or the
    // view has the wrong type.
    target.materialToolbar = Utils.findRequiredViewAsType(source, R.id.person_info_toolbar, "field 'materialToolbar'", MaterialToolbar.class);
    view = Utils.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName' and method 'clickView'");
    target.tvSchoolName = Utils.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    view7f09047c = view;
    // A debouncing listener filters rapid repeated clicks before calling clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSchoolTime, "field 'tvSchoolTime' and method 'clickView'");
    target.tvSchoolTime = Utils.castView(view, R.id.tvSchoolTime, "field 'tvSchoolTime'", TextView.class);
    view7f09047d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etCollegeName = Utils.findRequiredViewAsType(source, R.id.etCollegeName, "field 'etCollegeName'", EditText.class);
    // tvNext has no field on the activity; it only gets a click listener.
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'clickView'");
    view7f090454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialToolbar = null;
    target.tvSchoolName = null;
    target.tvSchoolTime = null;
    target.etName = null;
    target.etCollegeName = null;

    view7f09047c.setOnClickListener(null);
    view7f09047c = null;
    view7f09047d.setOnClickListener(null);
    view7f09047d = null;
    view7f090454.setOnClickListener(null);
    view7f090454 = null;
  }
}
