/*
 * Binds CreateNowActivity's annotated fields and its click handler to the views under a root view.
 * The constructor finds each required view by id, assigns it to the matching activity field, and
 * sends clicks on the four tappable views to clickView through debouncing listeners. unbind undoes
 * this exactly once, clearing the fields and listeners; a second call throws.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelmefen.gobbs.R;

public class CreateNowActivity_ViewBinding implements Unbinder {
  private CreateNowActivity target;

  /**
   * References to the clickable views are kept so unbind can detach their listeners.
   */
  private View ivFinishView;
  private View tvLocateNameView;
  private View tvChooseTimeView;
  private View tvCreateView;

  public CreateNowActivity_ViewBinding(CreateNowActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNowActivity_ViewBinding(final CreateNowActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field in its message, if the id is missing or the view has the wrong
    // type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'clickView'");
    target.ivFinish = Utils.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap calls clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLocateName, "field 'tvLocateName' and method 'clickView'");
    target.tvLocateName = Utils.castView(view, R.id.tvLocateName, "field 'tvLocateName'", TextView.class);
    tvLocateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChooseTime, "field 'tvChooseTime' and method 'clickView'");
    target.tvChooseTime = Utils.castView(view, R.id.tvChooseTime, "field 'tvChooseTime'", TextView.class);
    tvChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreate, "field 'tvCreate' and method 'clickView'");
    target.tvCreate = Utils.castView(view, R.id.tvCreate, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateNowActivity target = this.target;
    // A null target marks bindings that were already cleared, which is what makes a repeat call
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ivFinish = null;
    target.tvLocateName = null;
    target.tvChooseTime = null;
    target.tvCreate = null;
    target.etContent = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvLocateNameView.setOnClickListener(null);
    tvLocateNameView = null;
    tvChooseTimeView.setOnClickListener(null);
    tvChooseTimeView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
