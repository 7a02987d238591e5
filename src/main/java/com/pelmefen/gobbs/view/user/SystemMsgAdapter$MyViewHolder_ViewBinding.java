/*
 * Looks up the content text, time text and content image of a notice row and stores them in the
 * holder passed in. unbind clears them once and throws if called again. A missing id or a
 * mismatched view class makes the lookup throw.
 */
package com.pelmefen.gobbs.view.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class SystemMsgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SystemMsgAdapter.MyViewHolder target;

  public SystemMsgAdapter$MyViewHolder_ViewBinding(SystemMsgAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    SystemMsgAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind fails the check above.
    this.target = null;

    target.tvContent = null;
    target.tvTime = null;
    target.ivContent = null;
  }
}
