/*
 * Connects the activity's annotated fields to views found under a root view and sends clicks on
 * the close, change and two save views to its clickView method. Each required lookup throws if the
 * view is missing or has the wrong type, and the error message names the field. The view7f fields
 * keep the four clickable views so that unbind can detach their listeners; unbind also nulls every
 * bound field.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class PretendQuestionBoxActivity_ViewBinding implements Unbinder {
  private PretendQuestionBoxActivity target;

  private View view7f090197;

  private View view7f09047a;

  private View view7f09047b;

  private View view7f09041d;

  /**
   * Uses the window's decor view as the root, so it must run after the layout has been set as the
   * activity's content.
   */
  public PretendQuestionBoxActivity_ViewBinding(PretendQuestionBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PretendQuestionBoxActivity_ViewBinding(final PretendQuestionBoxActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
    // The description string names both the field and clickView, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'clickView'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view7f090197 = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so one tap
    // cannot start two saves or two picker requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tvAlert, "field 'tvAlert'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'clickView'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view7f09047a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaveShare, "field 'tvSaveShare' and method 'clickView'");
    target.tvSaveShare = Utils.castView(view, R.id.tvSaveShare, "field 'tvSaveShare'", TextView.class);
    view7f09047b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'clickView'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    view7f09041d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.etIntroduce, "field 'etIntroduce'", EditText.class);
  }

  @Override
  public void unbind() {
    PretendQuestionBoxActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBG = null;
    target.ivClose = null;
    target.tvAlert = null;
    target.ivHead = null;
    target.llTop = null;
    target.tvSave = null;
    target.tvSaveShare = null;
    target.tvChange = null;
    target.tvUserName = null;
    target.etIntroduce = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbinding.
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f09047a.setOnClickListener(null);
    view7f09047a = null;
    view7f09047b.setOnClickListener(null);
    view7f09047b = null;
    view7f09041d.setOnClickListener(null);
    view7f09041d = null;
  }
}
