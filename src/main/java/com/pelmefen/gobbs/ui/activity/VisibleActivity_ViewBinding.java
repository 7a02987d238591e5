/*
 * Connects VisibleActivity to its layout. The constructor stores five views in the activity's
 * fields and wires the three option rows to the activity's clickView through debounced listeners.
 * unbind reverses this, and it can run only once.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;

public class VisibleActivity_ViewBinding implements Unbinder {
  private VisibleActivity target;

  /**
   * Rows are held so unbind can remove their listeners; the activity has no fields for them.
   */
  private View rlPublicView;
  private View rlSecretView;
  private View rlPartView;

  public VisibleActivity_ViewBinding(VisibleActivity target) {
    // Uses the window's decor view as the root, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public VisibleActivity_ViewBinding(final VisibleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and the error
    // message names the field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.ivPart = Utils.findRequiredViewAsType(source, R.id.ivPart, "field 'ivPart'", ImageView.class);
    target.ivSecret = Utils.findRequiredViewAsType(source, R.id.ivSecret, "field 'ivSecret'", ImageView.class);
    target.ivPublic = Utils.findRequiredViewAsType(source, R.id.ivPublic, "field 'ivPublic'", ImageView.class);
    target.tvChooseFriend = Utils.findRequiredViewAsType(source, R.id.tvChooseFriend, "field 'tvChooseFriend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlPublic, "method 'clickView'");
    rlPublicView = view;
    // All three rows share clickView, which tells them apart by view id; debouncing ignores rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSecret, "method 'clickView'");
    rlSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPart, "method 'clickView'");
    rlPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisibleActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; after this, the activity's view fields are null.
    target.toolBar = null;
    target.ivPart = null;
    target.ivSecret = null;
    target.ivPublic = null;
    target.tvChooseFriend = null;

    // Removing the listeners drops their captured reference to the activity.
    rlPublicView.setOnClickListener(null);
    rlPublicView = null;
    rlSecretView.setOnClickListener(null);
    rlSecretView = null;
    rlPartView.setOnClickListener(null);
    rlPartView = null;
  }
}
