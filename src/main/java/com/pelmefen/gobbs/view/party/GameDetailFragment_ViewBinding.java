/*
 * Connects the fragment's fields to the views of its inflated layout by id, and sends taps on the
 * card root, the state button and the map area to clickView. The constructor runs once per bound
 * view, and unbind undoes it by nulling each field and detaching the three listeners; a second
 * unbind throws.
 */
package com.pelmefen.gobbs.view.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.pelmefen.gobbs.R;

public class GameDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private GameDetailFragment target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View clRootView;

  private View tvStateView;

  private View viewMapView;

  @UiThread
  public GameDetailFragment_ViewBinding(final GameDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // layout that drops cl_root fails at bind time, not later.
    view = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot' and method 'clickView'");
    target.clRoot = Utils.castView(view, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    clRootView = view;
    // DebouncingOnClickListener ignores a tap that comes before the previous one has been handled
    // on the main thread, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if the layout declares a
    // different one.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'clickView'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // view_map has no field; it is looked up only to carry the click handler.
    view = Utils.findRequiredView(source, R.id.view_map, "method 'clickView'");
    viewMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any later call is rejected by the check above.
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout it has let go.
    target.clRoot = null;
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
    target.tvRemark = null;
    target.tvDesc = null;

    // The listeners are removed too, since each holds target and would keep the fragment reachable
    // from the views.
    clRootView.setOnClickListener(null);
    clRootView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    viewMapView.setOnClickListener(null);
    viewMapView = null;
  }
}
