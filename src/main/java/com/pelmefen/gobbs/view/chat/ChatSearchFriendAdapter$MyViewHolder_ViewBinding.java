/*
 * Fills the four view fields of ChatSearchFriendAdapter.MyViewHolder from an item view, each
 * looked up by ID and required to exist with the stated type. unbind sets them back to null and,
 * like the constructor, can run only once per binding.
 */
package com.pelmefen.gobbs.view.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class ChatSearchFriendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChatSearchFriendAdapter.MyViewHolder target;

  public ChatSearchFriendAdapter$MyViewHolder_ViewBinding(
      ChatSearchFriendAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The class argument checks the found view's type, so a view of another class fails when
    // binding rather than at first use.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSessionContent = Utils.findRequiredViewAsType(source, R.id.tv_session_content, "field 'tvSessionContent'", TextView.class);
    target.tvSessionTime = Utils.findRequiredViewAsType(source, R.id.tv_session_time, "field 'tvSessionTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatSearchFriendAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvSessionContent = null;
    target.tvSessionTime = null;
  }
}
