/*
 * Connects the friend-choice row holder's eight view fields to views found in the inflated row,
 * and clears them in unbind. The field set and ids here must match the holder's @BindView fields
 * and the item layout. Each required lookup throws as soon as an id is absent or the view has a
 * different type. As a result, a layout edit that drops or retypes a view fails when the holder is
 * created.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class AddressVisibleChooseFriendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddressVisibleChooseFriendAdapter.MyViewHolder target;

  @UiThread
  public AddressVisibleChooseFriendAdapter$MyViewHolder_ViewBinding(
      AddressVisibleChooseFriendAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The string argument names the field in the exception message when the lookup fails.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.ivChoose, "field 'ivChoose'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressVisibleChooseFriendAdapter.MyViewHolder target = this.target;
    // Guards against unbinding twice; the first call clears target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views once unbound.
    target.rlContent = null;
    target.ivChoose = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvIntroduction = null;
    target.tvTime = null;
  }
}
