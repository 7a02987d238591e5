/*
 * Looks up each SignerHolder view by id inside the given row view and stores it in the holder's
 * matching field, then nulls those fields on unbind. The row view must contain all eight ids with
 * the expected view types, and each binding can be unbound only once.
 */
package com.pelmefen.gobbs.view.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class GameAdapter$SignerHolder_ViewBinding implements Unbinder {
  private GameAdapter.SignerHolder target;

  public GameAdapter$SignerHolder_ViewBinding(GameAdapter.SignerHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view is
    // not of the given class; the quoted field text only feeds that error message.
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameContent = Utils.findRequiredViewAsType(source, R.id.tv_game_content, "field 'tvGameContent'", TextView.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", TextView.class);
    target.tvGameDescription = Utils.findRequiredViewAsType(source, R.id.tv_game_description, "field 'tvGameDescription'", TextView.class);
    target.ivGoLocation = Utils.findRequiredViewAsType(source, R.id.iv_go_location, "field 'ivGoLocation'", ImageView.class);
    target.rlvMember = Utils.findRequiredViewAsType(source, R.id.rlv_member, "field 'rlvMember'", RecyclerView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
  }

  @Override
  public void unbind() {
    GameAdapter.SignerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the null check above.
    this.target = null;

    target.tvGameName = null;
    target.tvGameContent = null;
    target.tvGameDate = null;
    target.tvGameDescription = null;
    target.ivGoLocation = null;
    target.rlvMember = null;
    target.tvMember = null;
    target.tvSign = null;
  }
}
