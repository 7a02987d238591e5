/*
 * Looks up the eleven views that RecordPopView uses by id in a source view and stores them in its
 * fields, and unbind nulls them all again. The one-argument constructor searches the popup itself.
 * Every lookup is required, so a layout missing an id or holding a view of a different type fails
 * at bind time.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class RecordPopView_ViewBinding implements Unbinder {
  private RecordPopView target;

  @UiThread
  public RecordPopView_ViewBinding(RecordPopView target) {
    this(target, target);
  }

  @UiThread
  public RecordPopView_ViewBinding(RecordPopView target, View source) {
    // target is kept so that unbind knows which object to clear.
    this.target = target;

    // Each view is cast to the field's declared type; for example, llFunction must be a
    // LinearLayout in the layout.
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.llFunction, "field 'llFunction'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.llPlay, "field 'llPlay'", LinearLayout.class);
    target.tvAudioPlayTime = Utils.findRequiredViewAsType(source, R.id.tvAudioPlayTime, "field 'tvAudioPlayTime'", TextView.class);
    target.rlPlayRecord = Utils.findRequiredViewAsType(source, R.id.rlPlayRecord, "field 'rlPlayRecord'", RelativeLayout.class);
    target.ivPlayState = Utils.findRequiredViewAsType(source, R.id.ivPlayState, "field 'ivPlayState'", ImageView.class);
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rlDel, "field 'rlDel'", RelativeLayout.class);
    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.ivDismiss, "field 'ivDismiss'", ImageView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordPopView target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the popup's references to its views; any use of them after unbind
    // meets null.
    target.llFunction = null;
    target.ivState = null;
    target.tvTime = null;
    target.tvState = null;
    target.llPlay = null;
    target.tvAudioPlayTime = null;
    target.rlPlayRecord = null;
    target.ivPlayState = null;
    target.rlDel = null;
    target.ivDismiss = null;
    target.tvFinish = null;
  }
}
