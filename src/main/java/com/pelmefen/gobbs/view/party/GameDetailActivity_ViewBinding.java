/*
 * Connects the activity's fields to views in the inflated layout by ID, and routes clicks on the
 * action button and the map overlay to the activity's onClick. Binding happens in the constructor.
 * unbind reverses it by setting each bound field to null and removing both click listeners, and it
 * may run only once.
 */
package com.pelmefen.gobbs.view.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelmefen.gobbs.R;

public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private GameDetailActivity target;

  /**
   * These two views are kept only so that unbind can remove their click listeners.
   */
  private View tvStateView;
  private View viewMapView;

  /**
   * Uses the window's decor view as the root to search for the IDs.
   */
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the ID is missing or the view has another type. The quoted text names
    // the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_game_content_tag, "field 'tvTag'", TextView.class);
    target.tvGameDescription = Utils.findRequiredViewAsType(source, R.id.tv_game_description, "field 'tvGameDescription'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_game_publisher_photo, "field 'ivPhoto'", ImageView.class);
    target.tvPublisherName = Utils.findRequiredViewAsType(source, R.id.tv_game_publisher_name, "field 'tvPublisherName'", TextView.class);
    target.tvPublishGrade = Utils.findRequiredViewAsType(source, R.id.tv_game_publisher_grade, "field 'tvPublishGrade'", TextView.class);
    target.tvPublisherSchool = Utils.findRequiredViewAsType(source, R.id.tv_game_publish_school, "field 'tvPublisherSchool'", TextView.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", TextView.class);
    target.rlvMember = Utils.findRequiredViewAsType(source, R.id.rlv_member, "field 'rlvMember'", RecyclerView.class);
    target.tvGameMember = Utils.findRequiredViewAsType(source, R.id.tv_game_member, "field 'tvGameMember'", TextView.class);
    // tv_state is both a field and a click source. It is found once, cast for the field, and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    // Clicks go through a debouncing listener, so rapid repeat taps are not all delivered to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switchSignState = Utils.findRequiredViewAsType(source, R.id.switch_sign_state, "field 'switchSignState'", SwitchCompat.class);
    target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tv_status_label, "field 'tvStatusLabel'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // view_map has no field; it is only a click target.
    view = Utils.findRequiredView(source, R.id.view_map, "method 'onClick'");
    viewMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mapView = null;
    target.tvGameName = null;
    target.tvTag = null;
    target.tvGameDescription = null;
    target.ivPhoto = null;
    target.tvPublisherName = null;
    target.tvPublishGrade = null;
    target.tvPublisherSchool = null;
    target.tvGameDate = null;
    target.rlvMember = null;
    target.tvGameMember = null;
    target.tvState = null;
    target.switchSignState = null;
    target.tvStatusLabel = null;
    target.tvRemark = null;
    target.tvDesc = null;

    // Removing the listeners drops the views' references to the activity.
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    viewMapView.setOnClickListener(null);
    viewMapView = null;
  }
}
