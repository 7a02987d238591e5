/*
 * Binds the views of a location detail screen to fields of its activity and sends clicks on four
 * views to the activity's clickView method. The constructor finds each view by resource id inside
 * a source view, casts it to the field's type, and attaches a DebouncingOnClickListener where a
 * click is bound. It keeps those four clickable views here, because two of them have no activity
 * field and unbind needs all four to detach their listeners. Create the binding before the
 * activity reads any bound field, and call unbind exactly once, since a second call throws.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsLocationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private NewsLocationDetailActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View rlLocateDescribeView;

  private View tvPhotoCountView;

  private View tvMapPublishView;

  private View tvBackgroundPublishView;

  public NewsLocationDetailActivity_ViewBinding(NewsLocationDetailActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewsLocationDetailActivity_ViewBinding(final NewsLocationDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so removing or retyping any of these views in the layout fails
    // here, at construction.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rlMapCreate = Utils.findRequiredViewAsType(source, R.id.rlMapCreate, "field 'rlMapCreate'", FrameLayout.class);
    target.llUserCreate = Utils.findRequiredViewAsType(source, R.id.llUserCreate, "field 'llUserCreate'", LinearLayout.class);
    target.ivLocatePhoto = Utils.findRequiredViewAsType(source, R.id.ivLocatePhoto, "field 'ivLocatePhoto'", ImageView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    // The view is fetched untyped first so the same object serves both the cast and the click
    // listener; the description names both bindings so an error message points at each.
    View element = Utils.findRequiredView(source, R.id.rlLocateDescribe, "field 'rlLocateDescribe' and method 'clickView'");
    target.rlLocateDescribe = Utils.castView(element, R.id.rlLocateDescribe, "field 'rlLocateDescribe'", RelativeLayout.class);
    rlLocateDescribeView = element;
    // Every listener forwards the clicked view, so clickView must tell the four sources apart by
    // the view's id.
    element.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvMapAddress = Utils.findRequiredViewAsType(source, R.id.tvMapAddress, "field 'tvMapAddress'", TextView.class);
    target.tvBackgroundLocateName = Utils.findRequiredViewAsType(source, R.id.tvBackgroundLocateName, "field 'tvBackgroundLocateName'", TextView.class);
    target.tvLocateDetail = Utils.findRequiredViewAsType(source, R.id.tvLocateDetail, "field 'tvLocateDetail'", TextView.class);
    target.tvLocateDescribe = Utils.findRequiredViewAsType(source, R.id.tvLocateDescribe, "field 'tvLocateDescribe'", TextView.class);
    target.tvCreateUser = Utils.findRequiredViewAsType(source, R.id.tvCreateUser, "field 'tvCreateUser'", TextView.class);
    target.fmAddressPhoto = Utils.findRequiredViewAsType(source, R.id.fmAddressPhoto, "field 'fmAddressPhoto'", FrameLayout.class);
    element = Utils.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount' and method 'clickView'");
    target.tvPhotoCount = Utils.castView(element, R.id.tvPhotoCount, "field 'tvPhotoCount'", TextView.class);
    tvPhotoCountView = element;
    element.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
    // tvMapPublish is bound for clicks only, with no activity field, so the reference stored below
    // is its only handle.
    element = Utils.findRequiredView(source, R.id.tvMapPublish, "method 'clickView'");
    tvMapPublishView = element;
    element.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    element = Utils.findRequiredView(source, R.id.tvBackgroundPublish, "method 'clickView'");
    tvBackgroundPublishView = element;
    element.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsLocationDetailActivity target = this.target;
    // Guards against a double unbind; target is cleared before fields are nulled, so a second call
    // fails even if the first one threw partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlMapCreate = null;
    target.llUserCreate = null;
    target.ivLocatePhoto = null;
    target.rvPhotos = null;
    target.rvContent = null;
    target.rlLocateDescribe = null;
    target.tvMapAddress = null;
    target.tvBackgroundLocateName = null;
    target.tvLocateDetail = null;
    target.tvLocateDescribe = null;
    target.tvCreateUser = null;
    target.fmAddressPhoto = null;
    target.tvPhotoCount = null;
    target.tvNewsTitle = null;
    target.smartRefreshLayout = null;
    target.rlEmpty = null;

    // The anonymous listeners capture target, so detaching them stops the views from holding the
    // activity after unbind.
    rlLocateDescribeView.setOnClickListener(null);
    rlLocateDescribeView = null;
    tvPhotoCountView.setOnClickListener(null);
    tvPhotoCountView = null;
    tvMapPublishView.setOnClickListener(null);
    tvMapPublishView = null;
    tvBackgroundPublishView.setOnClickListener(null);
    tvBackgroundPublishView = null;
  }
}
