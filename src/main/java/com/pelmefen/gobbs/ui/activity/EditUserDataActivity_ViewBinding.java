/*
 * Connects an EditUserDataActivity to its layout. The constructor assigns the toolbar, avatar,
 * birth, signature, nickname, sex and school views to the activity's fields. Clicks on the avatar,
 * the birth row, the signature row and the save button are routed to the activity's clickView,
 * which tells them apart by view id. With the one-argument constructor, lookups start from the
 * window's decor view, so the content view must already be set. unbind clears the fields and the
 * listeners and throws if it is called twice.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;

public class EditUserDataActivity_ViewBinding implements Unbinder {
  private EditUserDataActivity target;

  /**
   * The click views are kept only so unbind can detach their listeners later.
   */
  private View ivHeadView;

  private View tvBirthView;

  private View tvSignView;

  /**
   * The save button has no field in the activity, so this is its only reference.
   */
  private View tvSaveView;

  public EditUserDataActivity_ViewBinding(EditUserDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserDataActivity_ViewBinding(final EditUserDataActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'clickView'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on save posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBirth, "field 'tvBirth' and method 'clickView'");
    target.tvBirth = Utils.castView(view, R.id.tvBirth, "field 'tvBirth'", TextView.class);
    tvBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'clickView'");
    target.tvSign = Utils.castView(view, R.id.tvSign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    // Only the click listener is bound for tvSave.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'clickView'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserDataActivity target = this.target;
    // target turns null on the first unbind, so a repeat call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ivHead = null;
    target.tvBirth = null;
    target.tvSign = null;
    target.etNickName = null;
    target.tvSex = null;
    target.tvSchoolName = null;

    // Clearing the listeners releases their references to the activity held by the anonymous
    // classes.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvBirthView.setOnClickListener(null);
    tvBirthView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
