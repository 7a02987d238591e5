/*
 * Binds a NeighborActivity's map, address popup and marker views to its fields, and sends taps on
 * seven views to its clickView method through debouncing listeners. The constructor looks up every
 * view by id under one root view and throws if a required view is missing or has the wrong type.
 * unbind later nulls those fields and detaches the listeners. The activity's layout must already
 * be set when the binding is built, and unbind may be called only once per instance.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelmefen.gobbs.R;

public class NeighborActivity_ViewBinding implements Unbinder {
  private NeighborActivity target;

  /**
   * Each holder keeps a view that got a click listener so unbind can detach it; the locate,
   * search, back, exclusive-locate and card views have no field on the activity, so these holders
   * are the only references to them.
   */
  private View rlAddressDetailPopViewHolder;

  private View ivAddressDismissHolder;

  private View ivMyLocateHolder;

  private View tvSearchHolder;

  private View ivBackHolder;

  private View tvExclusiveLocateHolder;

  private View ivCardHolder;

  public NeighborActivity_ViewBinding(NeighborActivity target) {
    // Searching from the window's decor view reaches every view of the activity's content, so
    // setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborActivity_ViewBinding(final NeighborActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view is not a MapView, so a layout change fails here instead of leaving a null
    // field.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The popup is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rlAddressDetailPopView, "field 'rlAddressDetailPopView' and method 'clickView'");
    target.rlAddressDetailPopView = Utils.castView(view, R.id.rlAddressDetailPopView, "field 'rlAddressDetailPopView'", ConstraintLayout.class);
    rlAddressDetailPopViewHolder = view;
    // Every listener forwards the tapped view to the one clickView method, which must tell the
    // views apart by id; the debouncing base class drops a click that comes before the previous
    // click has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddressDismiss, "field 'ivAddressDismiss' and method 'clickView'");
    target.ivAddressDismiss = Utils.castView(view, R.id.ivAddressDismiss, "field 'ivAddressDismiss'", ImageView.class);
    ivAddressDismissHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ivAddressCover = Utils.findRequiredViewAsType(source, R.id.ivAddressCover, "field 'ivAddressCover'", ImageView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tvPlaceName, "field 'tvPlaceName'", TextView.class);
    target.tvPlaceCreate = Utils.findRequiredViewAsType(source, R.id.tvPlaceCreate, "field 'tvPlaceCreate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rgLocation = Utils.findRequiredViewAsType(source, R.id.rg_location, "field 'rgLocation'", RadioGroup.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.ivHasTicket = Utils.findRequiredViewAsType(source, R.id.iv_has_ticket, "field 'ivHasTicket'", ImageView.class);
    // From here on, the views are bound only for clicks: the description names just the method,
    // and each view is kept only in its holder.
    view = Utils.findRequiredView(source, R.id.ivMyLocate, "method 'clickView'");
    ivMyLocateHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickView'");
    tvSearchHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickView'");
    ivBackHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExclusiveLocate, "method 'clickView'");
    tvExclusiveLocateHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "method 'clickView'");
    ivCardHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NeighborActivity target = this.target;
    // A second call finds target already null and throws, so double unbinding is reported instead
    // of repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.rlAddressDetailPopView = null;
    target.ivAddressDismiss = null;
    target.ivAddressCover = null;
    target.tvPlaceName = null;
    target.tvPlaceCreate = null;
    target.tvAddress = null;
    target.rgLocation = null;
    target.ivFlag = null;
    target.ivHasTicket = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // the activity.
    rlAddressDetailPopViewHolder.setOnClickListener(null);
    rlAddressDetailPopViewHolder = null;
    ivAddressDismissHolder.setOnClickListener(null);
    ivAddressDismissHolder = null;
    ivMyLocateHolder.setOnClickListener(null);
    ivMyLocateHolder = null;
    tvSearchHolder.setOnClickListener(null);
    tvSearchHolder = null;
    ivBackHolder.setOnClickListener(null);
    ivBackHolder = null;
    tvExclusiveLocateHolder.setOnClickListener(null);
    tvExclusiveLocateHolder = null;
    ivCardHolder.setOnClickListener(null);
    ivCardHolder = null;
  }
}
