/*
 * Connects MapSearchActivity's view fields to the views found by ID under a source view, and sends
 * clicks on ivDel, tvSearch and ivBack to clickView through debouncing listeners. The views that
 * get listeners are kept so unbind can detach them. unbind clears the target's fields and
 * listeners and may run only once.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.flowLayout.TagFlowLayout;

public class MapSearchActivity_ViewBinding implements Unbinder {
  private MapSearchActivity target;

  private View ivDelView;

  private View tvSearchView;

  private View ivBackView;

  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    // Uses the window's decor view as the root, so every ID is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view;
    // ivDel serves as both a field and a click target, so a single lookup fills the field and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'clickView'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tagFlowHistory = Utils.findRequiredViewAsType(source, R.id.tagFlowHistory, "field 'tagFlowHistory'", TagFlowLayout.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.llSearchHistory, "field 'llSearchHistory'", LinearLayout.class);
    target.rlvSearchStore = Utils.findRequiredViewAsType(source, R.id.rlv_store, "field 'rlvSearchStore'", RecyclerView.class);
    target.rvSearchUser = Utils.findRequiredViewAsType(source, R.id.rvSearchUser, "field 'rvSearchUser'", RecyclerView.class);
    target.tvPlaceTitle = Utils.findRequiredViewAsType(source, R.id.tvPlaceTitle, "field 'tvPlaceTitle'", TextView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tvUserTitle, "field 'tvUserTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'clickView'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapSearchActivity target = this.target;
    // A second call fails here, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivDel = null;
    target.tagFlowHistory = null;
    target.llSearchHistory = null;
    target.rlvSearchStore = null;
    target.rvSearchUser = null;
    target.tvPlaceTitle = null;
    target.tvUserTitle = null;

    // The listeners are removed as well as the fields cleared, so the views no longer call back
    // into the activity.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
