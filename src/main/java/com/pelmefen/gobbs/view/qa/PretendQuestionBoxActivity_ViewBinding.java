/*
 * Connects PretendQuestionBoxActivity's annotated view fields to the views with matching IDs under
 * a root view, and sends clicks on the close, change, save and save-and-share views to its
 * clickView. The one-argument constructor uses the window's decor view as that root. Every view is
 * required, so a missing or wrongly typed view fails at bind time with a message naming the field.
 * unbind clears the fields and removes the click listeners, and may run only once.
 */
package com.pelmefen.gobbs.view.qa;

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

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View ivCloseClick;

  private View tvSaveClick;

  private View tvSaveShareClick;

  private View tvChangeClick;

  public PretendQuestionBoxActivity_ViewBinding(PretendQuestionBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PretendQuestionBoxActivity_ViewBinding(final PretendQuestionBoxActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
    // Looked up as a plain View first, because the same view is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'clickView'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseClick = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap reaches
    // clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tvAlert, "field 'tvAlert'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'clickView'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaveShare, "field 'tvSaveShare' and method 'clickView'");
    target.tvSaveShare = Utils.castView(view, R.id.tvSaveShare, "field 'tvSaveShare'", TextView.class);
    tvSaveShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'clickView'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    tvChangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.etIntroduce, "field 'etIntroduce'", EditText.class);
  }

  @Override
  public void unbind() {
    PretendQuestionBoxActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above trips on any later call.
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

    // Removing the listeners stops the kept views from reaching the activity through them.
    ivCloseClick.setOnClickListener(null);
    ivCloseClick = null;
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    tvSaveShareClick.setOnClickListener(null);
    tvSaveShareClick = null;
    tvChangeClick.setOnClickListener(null);
    tvChangeClick = null;
  }
}
