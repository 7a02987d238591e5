/*
 * Binds MapSearchActivity's views and click handlers from a root view and clears them again on
 * unbind. The constructor looks up every required view and assigns it to the activity's field.
 * Taps on the delete icon, search button and back button are routed to clickView through
 * debouncing listeners. The three clicked views are kept in fields so unbind() can detach their
 * listeners, and unbind() may run only once.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.flowLayout.TagFlowLayout;

public class MapSearchActivity_ViewBinding implements Unbinder {
  private MapSearchActivity target;

  private View view2131296667;

  private View view2131297406;

  private View view2131296659;

  @UiThread
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    // With only the activity given, the window's decor view serves as the root under which all ids
    // are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails at once with a
    // message naming the field or method.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'clickView'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    view2131296667 = view;
    // The debouncing listener filters rapid repeat taps before calling clickView, and the two
    // listeners below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tagFlowHistory = Utils.findRequiredViewAsType(source, R.id.tagFlowHistory, "field 'tagFlowHistory'", TagFlowLayout.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.llSearchHistory, "field 'llSearchHistory'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.llSearchResult, "field 'llSearchResult'", LinearLayout.class);
    target.rvSearchPlace = Utils.findRequiredViewAsType(source, R.id.rvSearchPlace, "field 'rvSearchPlace'", RecyclerView.class);
    target.rvSearchUser = Utils.findRequiredViewAsType(source, R.id.rvSearchUser, "field 'rvSearchUser'", RecyclerView.class);
    target.tvPlaceTitle = Utils.findRequiredViewAsType(source, R.id.tvPlaceTitle, "field 'tvPlaceTitle'", TextView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tvUserTitle, "field 'tvUserTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'clickView'");
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickView'");
    view2131296659 = view;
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
    MapSearchActivity target = this.target;
    // Clearing target first makes a second unbind() fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivDel = null;
    target.tagFlowHistory = null;
    target.llSearchHistory = null;
    target.llSearchResult = null;
    target.rvSearchPlace = null;
    target.rvSearchUser = null;
    target.tvPlaceTitle = null;
    target.tvUserTitle = null;

    // Removing the listeners drops the references they hold back to the activity through
    // clickView.
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
