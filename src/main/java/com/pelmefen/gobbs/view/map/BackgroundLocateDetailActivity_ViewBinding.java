/*
 * Copies view references from a layout into BackgroundLocateDetailActivity's fields and later
 * clears them. The one-argument constructor searches the window's decor view. The two-argument one
 * searches any root it is given. Binding must come before unbind, and unbind works once.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

/**
 * Binds BackgroundLocateDetailActivity's views from its content view into its fields. unbind()
 * undoes it.
 */
public class BackgroundLocateDetailActivity_ViewBinding implements Unbinder {
  private BackgroundLocateDetailActivity target;

  public BackgroundLocateDetailActivity_ViewBinding(BackgroundLocateDetailActivity target) {
    // The decor view is the window's root, so this form finds the activity's views only after its
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BackgroundLocateDetailActivity_ViewBinding(BackgroundLocateDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: an absent id, or a view of another class, throws
    // IllegalStateException with the quoted field text.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.ivBackgroud = Utils.findRequiredViewAsType(source, R.id.ivBackgroud, "field 'ivBackgroud'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    BackgroundLocateDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ivBackgroud = null;
    target.tvName = null;
    target.ivPhoto = null;
    target.tvDetail = null;
    target.tvDescribe = null;
  }
}
