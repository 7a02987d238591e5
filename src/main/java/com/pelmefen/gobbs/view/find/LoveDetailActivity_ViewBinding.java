/*
 * Wires LoveDetailActivity's views to its fields and sends the taps of ten views to one handler,
 * target.clickView, which gets the tapped View to tell them apart. The constructor looks up each
 * view by id under a root view and stores it on the target. For each clickable view it also keeps
 * the view in one of the view fields. unbind() reverses this: it nulls the target's fields,
 * detaches every stored listener and releases the stored views. The constructor must finish before
 * unbind runs, and unbind may run only once per binding.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds LoveDetailActivity's views from its content view into its fields and routes clicks to
 * target.clickView. unbind() undoes it.
 */
public class LoveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value afterwards marks the binding as already released.
   */
  private LoveDetailActivity target;

  /**
   * Each of these holds a view that got a click listener and is kept only so unbind() can remove
   * that listener. Views that are only bound to target fields have no entry here.
   */
  private View view7f090218;
  private View view7f0903c7;
  private View view7f090542;
  private View view7f090562;
  private View view7f090536;
  private View view7f0902a9;
  private View view7f09024e;
  private View view7f0905ec;
  private View view7f090644;
  private View view7f090563;

  public LoveDetailActivity_ViewBinding(LoveDetailActivity target) {
    // With no root given, lookups start from the window's decor view, so they cover the whole
    // content view that was set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of another class throws. The layout and
   * the target's field types must therefore match before the activity can open.
   */
  public LoveDetailActivity_ViewBinding(final LoveDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text only names the member in
    // the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'clickView'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view7f090218 = view;
    // Every listener forwards to the same clickView and passes the clicked view.
    // DebouncingOnClickListener drops taps that arrive before it re-enables clicks, so a quick
    // double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'clickView'");
    // Cast to FrameLayout, so the layout's rlAddress must be a FrameLayout or a subclass of it.
    target.rlAddress = Utils.castView(view, R.id.rlAddress, "field 'rlAddress'", FrameLayout.class);
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rvPraise = Utils.findRequiredViewAsType(source, R.id.rvPraise, "field 'rvPraise'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvPraise, "field 'tvPraise' and method 'clickView'");
    target.tvPraise = Utils.castView(view, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'clickView'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    view7f090562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage' and method 'clickView'");
    target.tvMessage = Utils.castView(view, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view7f090536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The plain fields from here through llCommentContent have no click handling, so they leave no
    // entry in the view fields.
    target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tvHotTitle, "field 'tvHotTitle'", TextView.class);
    target.rvHotComment = Utils.findRequiredViewAsType(source, R.id.rvHotComment, "field 'rvHotComment'", RecyclerView.class);
    target.tvAllCommentTitle = Utils.findRequiredViewAsType(source, R.id.tvAllCommentTitle, "field 'tvAllCommentTitle'", TextView.class);
    target.rvAllComment = Utils.findRequiredViewAsType(source, R.id.rvAllComment, "field 'rvAllComment'", RecyclerView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tvAddressName, "field 'tvAddressName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // jzVideo must be a JzvdStd in the layout. It is checked by the same cast as the platform
    // views.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jzVideo, "field 'jzVideo'", JzvdStd.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddressDetail, "field 'tvAddressDetail'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llCommentContent = Utils.findRequiredViewAsType(source, R.id.llCommentContent, "field 'llCommentContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llPraise, "field 'llPraise' and method 'clickView'");
    // Like rlAddress, llPraise must be a FrameLayout in the layout or binding throws.
    target.llPraise = Utils.castView(view, R.id.llPraise, "field 'llPraise'", FrameLayout.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // iv_delete, tv_input, tv_send and tvShowAllHotComment are click targets only. No target field
    // is set, so the view is kept only here, and clickView receives the view itself to tell these
    // apart.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'clickView'");
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'clickView'");
    view7f0905ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'clickView'");
    view7f090644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowAllHotComment, "method 'clickView'");
    view7f090563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The binding's target is copied into a local before the field is cleared, so the fields can
    // still be nulled after the binding is marked released.
    LoveDetailActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind. Any later use of
    // these fields in the activity throws NullPointerException.
    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rvPhoto = null;
    target.rlAddress = null;
    target.rvPraise = null;
    target.tvPraise = null;
    target.tvShare = null;
    target.tvMessage = null;
    target.tvHotTitle = null;
    target.rvHotComment = null;
    target.tvAllCommentTitle = null;
    target.rvAllComment = null;
    target.tvAddressName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.llHot = null;
    target.tvEmpty = null;
    target.smartRefreshLayout = null;
    target.jzVideo = null;
    target.tvAddressDetail = null;
    target.scrollView = null;
    target.llCommentContent = null;
    target.llPraise = null;

    // Removing each listener drops the anonymous class that captured target, and then the view
    // reference itself is released. These fields are non-null only because the constructor set all
    // ten, so unbind depends on it having run to completion.
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
    view7f090536.setOnClickListener(null);
    view7f090536 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f0905ec.setOnClickListener(null);
    view7f0905ec = null;
    view7f090644.setOnClickListener(null);
    view7f090644 = null;
    view7f090563.setOnClickListener(null);
    view7f090563 = null;
  }
}
