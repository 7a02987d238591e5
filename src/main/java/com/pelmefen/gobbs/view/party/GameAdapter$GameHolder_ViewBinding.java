/*
 * Binds the ten view fields of a GameAdapter.GameHolder to views in its item layout, looking each
 * one up by resource ID. The constructor fills the fields from the given source view. unbind later
 * sets them back to null. Each binding object can be cleared exactly once, because unbind drops
 * its own target reference before nulling the fields. GameHolder's constructor creates this object
 * by calling ButterKnife.bind.
 */
package com.pelmefen.gobbs.view.party;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class GameAdapter$GameHolder_ViewBinding implements Unbinder {
  private GameAdapter.GameHolder target;

  /**
   * Each lookup searches source's hierarchy for the ID and casts the view to the given class.
   * ButterKnife throws if a required view is missing, and the quoted field text names the field in
   * that error message.
   */
  public GameAdapter$GameHolder_ViewBinding(GameAdapter.GameHolder target, View source) {
    this.target = target;

    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvContentTag = Utils.findRequiredViewAsType(source, R.id.tv_game_content_tag, "field 'tvContentTag'", TextView.class);
    target.tvDateTag = Utils.findRequiredViewAsType(source, R.id.tv_game_date_tag, "field 'tvDateTag'", TextView.class);
    target.tvGameDescription = Utils.findRequiredViewAsType(source, R.id.tv_game_description, "field 'tvGameDescription'", TextView.class);
    target.clLocation = Utils.findRequiredViewAsType(source, R.id.cl_location, "field 'clLocation'", ConstraintLayout.class);
    target.rlvMember = Utils.findRequiredViewAsType(source, R.id.rlv_member, "field 'rlvMember'", RecyclerView.class);
    target.tvLocationDescribe = Utils.findRequiredViewAsType(source, R.id.tv_location_describe, "field 'tvLocationDescribe'", TextView.class);
    target.tvLocationRemark = Utils.findRequiredViewAsType(source, R.id.tv_location_remark, "field 'tvLocationRemark'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets the field be cleared first. A second unbind call then
    // finds null and throws instead of running twice.
    GameAdapter.GameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping references to its views after unbinding.
    target.tvGameName = null;
    target.tvContentTag = null;
    target.tvDateTag = null;
    target.tvGameDescription = null;
    target.clLocation = null;
    target.rlvMember = null;
    target.tvLocationDescribe = null;
    target.tvLocationRemark = null;
    target.tvMember = null;
    target.tvSignStatus = null;
  }
}
