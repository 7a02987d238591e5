/*
 * Connects MyExclusiveLocateActivity to its layout. The constructor finds each required view by id
 * under the source view, casts it into the matching activity field, and gives the ivDel and
 * tvCreate views debounced click listeners that call the activity's clickView. unbind nulls those
 * fields, removes both listeners and drops the activity reference, so any later call throws.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyExclusiveLocateActivity_ViewBinding implements Unbinder {
  private MyExclusiveLocateActivity target;

  private View ivDelView;

  private View tvCreateView;

  public MyExclusiveLocateActivity_ViewBinding(MyExclusiveLocateActivity target) {
    // With no source given, views are looked up under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyExclusiveLocateActivity_ViewBinding(final MyExclusiveLocateActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The view is kept in ivDelView as well as in the activity field, so unbind can remove its
    // click listener.
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'clickView'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.llNoAddress, "field 'llNoAddress'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // tvCreate has no activity field; it is only found for its click listener and kept in
    // tvCreateView for unbind.
    view = Utils.findRequiredView(source, R.id.tvCreate, "method 'clickView'");
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyExclusiveLocateActivity target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etSearch = null;
    target.ivDel = null;
    target.rvData = null;
    target.llNoAddress = null;
    target.smartRefreshLayout = null;

    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
