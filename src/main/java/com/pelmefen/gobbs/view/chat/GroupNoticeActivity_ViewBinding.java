/*
 * Fills GroupNoticeActivity's five view fields by looking up their ids under a root view and
 * clears them on unbind. Each lookup fails if the id is absent or the view has another type, and
 * unbind is allowed only once per binding.
 */
package com.pelmefen.gobbs.view.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public class GroupNoticeActivity_ViewBinding implements Unbinder {
  private GroupNoticeActivity target;

  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    // The root defaults to the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target, View source) {
    this.target = target;

    // The view must be a MaterialToolbar; a plain Toolbar under this id fails the type check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", MaterialToolbar.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickName'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvGroupNotice = Utils.findRequiredViewAsType(source, R.id.tv_group_notice, "field 'tvGroupNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivUserPhoto = null;
    target.tvUserNickName = null;
    target.tvUpdateTime = null;
    target.tvGroupNotice = null;
  }
}
