/*
 * Connects a NoticeAdapter row holder to the fourteen views of its row layout and later
 * disconnects them. The constructor finds each view by its resource id and stores it in the
 * matching holder field, and unbind sets every one of those fields back to null along with the
 * stored holder.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class NoticeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.MyViewHolder target;

  @UiThread
  public NoticeAdapter$MyViewHolder_ViewBinding(NoticeAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type, and the quoted field name goes into the
    // error when it is missing. A layout lacking any of these ids therefore fails when the holder
    // is created, not later during binding.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tvCommentContent, "field 'tvCommentContent'", TextView.class);
    target.rlSecretContent = Utils.findRequiredViewAsType(source, R.id.rlSecretContent, "field 'rlSecretContent'", RelativeLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    target.tvRightButton = Utils.findRequiredViewAsType(source, R.id.tvRightButton, "field 'tvRightButton'", TextView.class);
    target.cdPhoto = Utils.findRequiredViewAsType(source, R.id.cdPhoto, "field 'cdPhoto'", CardView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.rlNewsContent = Utils.findRequiredViewAsType(source, R.id.rlNewsContent, "field 'rlNewsContent'", RelativeLayout.class);
    target.tvNewsContent = Utils.findRequiredViewAsType(source, R.id.tvNewsContent, "field 'tvNewsContent'", TextView.class);
    target.tvSecretContent = Utils.findRequiredViewAsType(source, R.id.tvSecretContent, "field 'tvSecretContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.MyViewHolder target = this.target;
    // The holder is copied to a local and the field cleared before the views are nulled, so a
    // second call finds null and throws instead of releasing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.llContent = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvCommentContent = null;
    target.rlSecretContent = null;
    target.rlRight = null;
    target.tvRightButton = null;
    target.cdPhoto = null;
    target.ivPhoto = null;
    target.rlNewsContent = null;
    target.tvNewsContent = null;
    target.tvSecretContent = null;
  }
}
