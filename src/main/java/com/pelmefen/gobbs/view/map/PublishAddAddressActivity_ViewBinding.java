/*
 * Connects PublishAddAddressActivity to its layout. The constructor finds each required view by id
 * under the source view and casts it into the matching activity field. It also gives ivDel and
 * tvCreateLocate debounced click listeners that forward to the activity's clickView. unbind nulls
 * the six fields, removes both listeners and drops the activity reference, so a second call
 * throws.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public class PublishAddAddressActivity_ViewBinding implements Unbinder {
  private PublishAddAddressActivity target;

  private View ivDelView;

  private View tvCreateLocateView;

  public PublishAddAddressActivity_ViewBinding(PublishAddAddressActivity target) {
    // With no source given, views are looked up under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishAddAddressActivity_ViewBinding(final PublishAddAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'clickView'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    // The view is kept here as well as in the activity field, so unbind can remove its click
    // listener after the field is cleared.
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rlvExclusive = Utils.findRequiredViewAsType(source, R.id.rlv_exclusive, "field 'rlvExclusive'", RecyclerView.class);
    target.rlvNet = Utils.findRequiredViewAsType(source, R.id.rlv_net, "field 'rlvNet'", RecyclerView.class);
    // tvCreateLocate is both a field and a click target; the activity hides it when fromPage is
    // not 0.
    view = Utils.findRequiredView(source, R.id.tvCreateLocate, "field 'tvCreateLocate' and method 'clickView'");
    target.tvCreateLocate = Utils.castView(view, R.id.tvCreateLocate, "field 'tvCreateLocate'", TextView.class);
    tvCreateLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishAddAddressActivity target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etSearch = null;
    target.ivDel = null;
    target.rlvExclusive = null;
    target.rlvNet = null;
    target.tvCreateLocate = null;

    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvCreateLocateView.setOnClickListener(null);
    tvCreateLocateView = null;
  }
}
