/*
 * Looks up eleven child views of a RecordPopView by resource id, stores them in its
 * package-visible fields, and clears them again on unbind. Construction and unbind form a one-shot
 * pair: the binding holds the target only between the two, and a second unbind throws because the
 * reference is already null.
 */
package com.pelmefen.gobbs.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class RecordPopView_ViewBinding implements Unbinder {
  private RecordPopView target;

  public RecordPopView_ViewBinding(RecordPopView target) {
    // Uses the target itself as the root to search, so the popup's own inflated layout must
    // already contain all eleven ids.
    this(target, target);
  }

  public RecordPopView_ViewBinding(RecordPopView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout missing any one view stops binding at that line.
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
  public void unbind() {
    RecordPopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes the null check above reject any later call.
    this.target = null;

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
