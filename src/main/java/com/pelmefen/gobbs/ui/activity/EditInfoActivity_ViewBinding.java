/*
 * Binds EditInfoActivity's views: each id is looked up in the source view and assigned to the
 * matching activity field. Debounced click listeners on the photo, birthday and continue views all
 * route to clickView. unbind clears the fields and listeners and drops the target, so a second
 * call throws.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  private View ivPhotoView;
  private View tvBirthView;
  private View tvShowAuthView;

  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, using the quoted description in its message, when the id is absent
    // from the layout.
    target.materialToolbar = Utils.findRequiredViewAsType(source, R.id.edit_info_toolbar, "field 'materialToolbar'", MaterialToolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'clickView'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rgGroup, "field 'rgGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_birth, "field 'tvBirth' and method 'clickView'");
    target.tvBirth = Utils.castView(view, R.id.tv_edit_birth, "field 'tvBirth'", TextView.class);
    tvBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // The continue view has no activity field; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_show_auth, "method 'clickView'");
    tvShowAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    // The nulled target marks bindings as already cleared and rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialToolbar = null;
    target.ivPhoto = null;
    target.rbMale = null;
    target.rgGroup = null;
    target.tvBirth = null;

    // Listeners are detached so the views stop holding references back to the activity.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    tvBirthView.setOnClickListener(null);
    tvBirthView = null;
    tvShowAuthView.setOnClickListener(null);
    tvShowAuthView = null;
  }
}
