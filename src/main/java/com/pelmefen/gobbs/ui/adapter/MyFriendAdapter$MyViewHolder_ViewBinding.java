/*
 * Fills the eight view fields of a MyFriendAdapter row holder from its item view, and nulls them
 * all on unbind so the holder no longer keeps those views.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class MyFriendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyFriendAdapter.MyViewHolder target;

  /**
   * Binding runs in the constructor, so the fields are ready as soon as the binding exists. Each
   * lookup throws, naming the field, if the id is missing or the view has another type.
   */
  public MyFriendAdapter$MyViewHolder_ViewBinding(MyFriendAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFriendAdapter.MyViewHolder target = this.target;
    // Unbinding a second time throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.tvFocus = null;
    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvIntroduction = null;
  }
}
