/*
 * Binds the nine view fields of a RecommendFriendAdapter row holder to the views in the inflated
 * row, and clears them again. The constructor looks up each field's view by id under the row's
 * root view and casts it to the field's type, so a missing or mistyped view fails as soon as the
 * row is bound. unbind nulls every field and drops the holder, and it can run only once.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class RecommendFriendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a later call knows the
   * bindings are already cleared.
   */
  private RecommendFriendAdapter.MyViewHolder target;

  @UiThread
  public RecommendFriendAdapter$MyViewHolder_ViewBinding(RecommendFriendAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the id is absent from the row or
    // its view has another type.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFriendAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind stops at the null check and
    // throws instead of clearing again.
    this.target = null;

    target.rlContent = null;
    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvIntroduction = null;
    target.tvFocus = null;
    target.tvTime = null;
  }
}
