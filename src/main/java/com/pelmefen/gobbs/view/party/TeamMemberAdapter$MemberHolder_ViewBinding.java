/*
 * Connects a TeamMemberAdapter row holder to its member photo and name views. The constructor
 * finds both by ID in the row and stores them in the holder. unbind nulls them and the holder
 * link, and it throws if the bindings were already cleared.
 */
package com.pelmefen.gobbs.view.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class TeamMemberAdapter$MemberHolder_ViewBinding implements Unbinder {
  private TeamMemberAdapter.MemberHolder target;

  @UiThread
  public TeamMemberAdapter$MemberHolder_ViewBinding(TeamMemberAdapter.MemberHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_member_photo, "field 'ivPhoto'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberAdapter.MemberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvMemberName = null;
  }
}
