/*
 * Binds the member row's photo view into a MemberHolder when the holder is built, and clears it
 * again on unbind.
 */
package com.pelmefen.gobbs.view.party;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class GameMemberAdapter$MemberHolder_ViewBinding implements Unbinder {
  private GameMemberAdapter.MemberHolder target;

  public GameMemberAdapter$MemberHolder_ViewBinding(GameMemberAdapter.MemberHolder target,
      View source) {
    this.target = target;

    // Looks the view up by id under the row's root view and casts it to ImageView; this fails with
    // an exception if the layout lacks that id.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_member_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameMemberAdapter.MemberHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
