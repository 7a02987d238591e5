/*
 * Connects PublishGameActivity's view fields to layout views and sends taps on four of them to its
 * onClick, then undoes both in unbind. The one-argument constructor looks up views under the
 * window's decor view. The two-argument one fills every field and throws if a required id is
 * missing or has the wrong type. It also keeps the four clickable views so that unbind can detach
 * their listeners. unbind nulls the target and its fields and may run only once per binding.
 */
package com.pelmefen.gobbs.view.party;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class PublishGameActivity_ViewBinding implements Unbinder {
  private PublishGameActivity target;

  /**
   * Held only so unbind can remove these listeners once the target's fields are cleared.
   */
  private View viewPublishGame;
  private View viewDateLabel;
  private View viewLocationLabel;
  private View viewMemberLabel;

  public PublishGameActivity_ViewBinding(PublishGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishGameActivity_ViewBinding(final PublishGameActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etGameTitle = Utils.findRequiredViewAsType(source, R.id.et_game_title, "field 'etGameTitle'", EditText.class);
    target.etGameContent = Utils.findRequiredViewAsType(source, R.id.et_game_content, "field 'etGameContent'", EditText.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", TextView.class);
    target.tvGameLocation = Utils.findRequiredViewAsType(source, R.id.tv_game_location, "field 'tvGameLocation'", TextView.class);
    target.tvGameMember = Utils.findRequiredViewAsType(source, R.id.tv_game_member, "field 'tvGameMember'", TextView.class);
    target.rlvGameType = Utils.findRequiredViewAsType(source, R.id.rlv_game_type, "field 'rlvGameType'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_publish_game, "field 'tvPublishGame' and method 'onClick'");
    target.tvPublishGame = Utils.castView(view, R.id.tv_publish_game, "field 'tvPublishGame'", TextView.class);
    viewPublishGame = view;
    // DebouncingOnClickListener ignores further taps until the next main-loop pass, so a fast
    // double tap on publish calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_date_label, "field 'tvDateLabel' and method 'onClick'");
    target.tvDateLabel = Utils.castView(view, R.id.tv_game_date_label, "field 'tvDateLabel'", TextView.class);
    viewDateLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_location_label, "field 'tvLocationLabel' and method 'onClick'");
    target.tvLocationLabel = Utils.castView(view, R.id.tv_game_location_label, "field 'tvLocationLabel'", TextView.class);
    viewLocationLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_member_label, "field 'tvMemberLabel' and method 'onClick'");
    target.tvMemberLabel = Utils.castView(view, R.id.tv_game_member_label, "field 'tvMemberLabel'", TextView.class);
    viewMemberLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishGameActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etGameTitle = null;
    target.etGameContent = null;
    target.tvTitleCount = null;
    target.tvContentCount = null;
    target.tvGameDate = null;
    target.tvGameLocation = null;
    target.tvGameMember = null;
    target.rlvGameType = null;
    target.tvPublishGame = null;
    target.tvDateLabel = null;
    target.tvLocationLabel = null;
    target.tvMemberLabel = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    viewPublishGame.setOnClickListener(null);
    viewPublishGame = null;
    viewDateLabel.setOnClickListener(null);
    viewDateLabel = null;
    viewLocationLabel.setOnClickListener(null);
    viewLocationLabel = null;
    viewMemberLabel.setOnClickListener(null);
    viewMemberLabel = null;
  }
}
