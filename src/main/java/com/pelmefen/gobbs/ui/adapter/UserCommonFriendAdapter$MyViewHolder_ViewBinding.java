/*
 * Looks up the eight child views of a common-friend row by resource id and stores each one in the
 * matching field of the holder passed in. unbind later clears those fields and this object's
 * reference to the holder. Utils.findRequiredViewAsType throws if an id is missing or the view has
 * another type, so the row layout must contain all eight ids with these view classes.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class UserCommonFriendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null on unbind, which is how a repeated unbind is detected.
   */
  private UserCommonFriendAdapter.MyViewHolder target;

  public UserCommonFriendAdapter$MyViewHolder_ViewBinding(UserCommonFriendAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCommonFriendAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the null check above rather than clearing
    // again.
    this.target = null;

    target.rlContent = null;
    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvIntroduction = null;
    target.tvTime = null;
  }
}
