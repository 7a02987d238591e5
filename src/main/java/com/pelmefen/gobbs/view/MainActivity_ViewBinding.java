/*
 * Fills MainActivity's view fields by looking up seven views by id in a source view, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, so it has
 * to run after the content view is set. Each lookup throws, quoting the field name, if the view is
 * missing or has another class.
 */
package com.pelmefen.gobbs.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

/**
 * Binds MainActivity's views from its content view into its fields. unbind() undoes it.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rgTab, "field 'rgTab'", RadioGroup.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rbHome, "field 'rbHome'", RadioButton.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
    target.lineLeft = Utils.findRequiredViewAsType(source, R.id.guide_line_left, "field 'lineLeft'", Guideline.class);
    target.lineRight = Utils.findRequiredViewAsType(source, R.id.guide_line_right, "field 'lineRight'", Guideline.class);
    // viewFlag is stored as a plain View with no cast; every other field is cast to its declared
    // class.
    target.viewFlag = Utils.findRequiredView(source, R.id.find_flag, "field 'viewFlag'");
    target.flMatch = Utils.findRequiredViewAsType(source, R.id.fl_match, "field 'flMatch'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so a second call throws
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTab = null;
    target.rbHome = null;
    target.tvUnreadCount = null;
    target.lineLeft = null;
    target.lineRight = null;
    target.viewFlag = null;
    target.flMatch = null;
  }
}
