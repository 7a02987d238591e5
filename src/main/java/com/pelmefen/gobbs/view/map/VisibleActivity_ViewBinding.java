/*
 * Binds VisibleActivity's views for ButterKnife: the constructor looks up five views into the
 * activity's fields and gives three rows click listeners that forward to clickView, and unbind
 * undoes both.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public class VisibleActivity_ViewBinding implements Unbinder {
  private VisibleActivity target;

  /**
   * The row views are kept so unbind can detach their listeners.
   */
  private View rlPublicView;

  private View rlSecretView;

  private View rlPartView;

  public VisibleActivity_ViewBinding(VisibleActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VisibleActivity_ViewBinding(final VisibleActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field or method, if the layout lacks the id.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.ivPart = Utils.findRequiredViewAsType(source, R.id.ivPart, "field 'ivPart'", ImageView.class);
    target.ivSecret = Utils.findRequiredViewAsType(source, R.id.ivSecret, "field 'ivSecret'", ImageView.class);
    target.ivPublic = Utils.findRequiredViewAsType(source, R.id.ivPublic, "field 'ivPublic'", ImageView.class);
    target.tvChooseFriend = Utils.findRequiredViewAsType(source, R.id.tvChooseFriend, "field 'tvChooseFriend'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlPublic, "method 'clickView'");
    rlPublicView = view;
    // The debouncing listener drops near-simultaneous repeat clicks, so they reach clickView once.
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
    // target is nulled on the first call, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so code touching them then fails.
    target.toolBar = null;
    target.ivPart = null;
    target.ivSecret = null;
    target.ivPublic = null;
    target.tvChooseFriend = null;

    rlPublicView.setOnClickListener(null);
    rlPublicView = null;
    rlSecretView.setOnClickListener(null);
    rlSecretView = null;
    rlPartView.setOnClickListener(null);
    rlPartView = null;
  }
}
