/*
 * Wires LocationDetailActivity's views and clicks from its layout. The single-argument constructor
 * binds against the window's decor view. The other constructor fills each annotated field by id
 * and routes the back and guide buttons to clickView. unbind nulls the fields and detaches both
 * click listeners, and it can run only once.
 */
package com.pelmefen.gobbs.view.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelmefen.gobbs.R;

public class LocationDetailActivity_ViewBinding implements Unbinder {
  private LocationDetailActivity target;

  /**
   * The back and guide views are kept here only so unbind can remove their click listeners later.
   */
  private View view7f09023d;

  private View view7f0905df;

  @UiThread
  public LocationDetailActivity_ViewBinding(LocationDetailActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationDetailActivity_ViewBinding(final LocationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_detail, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09023d = view;
    // The debouncing listener drops a quick repeat tap, so clickView runs once per burst; the
    // guide button below is wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guide, "field 'tvGuide' and method 'clickView'");
    target.tvGuide = Utils.castView(view, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    view7f0905df = view;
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
    LocationDetailActivity target = this.target;
    // Throws on a second call because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ivBack = null;
    target.tvLocationDetail = null;
    target.tvLocationName = null;
    target.tvGuide = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // released.
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
    view7f0905df.setOnClickListener(null);
    view7f0905df = null;
  }
}
