/*
 * Binds the six view fields of a RecentVisitorAdapter row holder to the views in the inflated row
 * by id, then clears them again. Each lookup casts the view to the field's type and fails at bind
 * time if the view is missing. unbind nulls every field and the holder reference, and a second
 * call throws.
 */
package com.pelmefen.gobbs.view.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class RecentVisitorAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null is what marks the bindings as cleared.
   */
  private RecentVisitorAdapter.MyViewHolder target;

  @UiThread
  public RecentVisitorAdapter$MyViewHolder_ViewBinding(RecentVisitorAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the view is missing or of
    // another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentVisitorAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a repeated unbind throws at the null check instead of
    // clearing again.
    this.target = null;

    target.ivHead = null;
    target.rlContent = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvTime = null;
  }
}
