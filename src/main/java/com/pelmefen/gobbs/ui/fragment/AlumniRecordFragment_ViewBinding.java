/*
 * Binds AlumniRecordFragment's annotated fields and click handler to an inflated layout. The
 * constructor looks up each required view by ID and stores it in the fragment. Five views get
 * debounced click listeners that all forward to clickView, and those views are kept so unbind can
 * remove the listeners. unbind nulls every bound field and detaches the listeners; a second call
 * throws.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlumniRecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it, which is how a repeated unbind is
   * detected.
   */
  private AlumniRecordFragment target;

  private View rlSearchView;

  private View rlFriendView;

  private View rlFansView;

  private View rlFocusView;

  private View tvInAddressListView;

  @UiThread
  public AlumniRecordFragment_ViewBinding(final AlumniRecordFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the ID is missing from the layout
    // or the view has another type.
    target.llStat = Utils.findRequiredViewAsType(source, R.id.llStat, "field 'llStat'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tvFriend, "field 'tvFriend'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'clickView'");
    rlSearchView = view;
    // The debouncing listener drops quick repeat clicks, so a double tap runs clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFriend, "method 'clickView'");
    rlFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFans, "method 'clickView'");
    rlFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFocus, "method 'clickView'");
    rlFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInAddressList, "method 'clickView'");
    tvInAddressListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlumniRecordFragment target = this.target;
    // Calling unbind twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStat = null;
    target.rvData = null;
    target.smartRefreshLayout = null;
    target.tvFriend = null;
    target.tvFans = null;
    target.tvFollow = null;
    target.rlEmpty = null;

    // Removing the listeners drops the views' references to the fragment held through these
    // anonymous classes.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlFriendView.setOnClickListener(null);
    rlFriendView = null;
    rlFansView.setOnClickListener(null);
    rlFansView = null;
    rlFocusView.setOnClickListener(null);
    rlFocusView = null;
    tvInAddressListView.setOnClickListener(null);
    tvInAddressListView = null;
  }
}
