/*
 * Wires a news detail screen by binding twenty-seven views of a NewsDetailActivity, among them a
 * toolbar, four recycler lists, a video player, a scroll view and a refresh layout. Taps on ten
 * views go to the activity's single clickView method through debouncing listeners. Every lookup
 * starts from one root view and throws if a required id is missing or has an unexpected type.
 * unbind reverses the work once: it nulls every bound field, removes every listener and throws on
 * a second call.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings were already released.
   */
  private NewsDetailActivity target;

  /**
   * The holders keep the ten clickable views for unbind; three of them, tv_input, tv_send and
   * tvShowAllHotComment, have no field on the activity.
   */
  private View ivHeadHolder;

  private View tvPraiseHolder;

  private View tvShareHolder;

  private View tvMessageHolder;

  private View llPraiseHolder;

  private View tvTopicTitleHolder;

  private View rlAddressHolder;

  private View tvInputHolder;

  private View tvSendHolder;

  private View tvShowAllHotCommentHolder;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Searching from the window's decor view means the activity's content must be inflated before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception thrown when a lookup fails; it has no
    // effect on a successful bind.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    // ivHead feeds both the field and the listener, so it is fetched once as a View and then
    // checked as an ImageView by castView.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'clickView'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadHolder = view;
    // All ten listeners call the same clickView, so the activity has to branch on the id of the
    // view it receives; a click that comes too soon after the previous one is dropped by the
    // debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The layout element must be an ExpandableTextView, not a plain TextView, or the type check
    // throws.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.rvPraise = Utils.findRequiredViewAsType(source, R.id.rvPraise, "field 'rvPraise'", RecyclerView.class);
    target.rvHotComment = Utils.findRequiredViewAsType(source, R.id.rvHotComment, "field 'rvHotComment'", RecyclerView.class);
    // Praise, share and message follow the ivHead pattern: one lookup, a typed cast for the field,
    // then a listener on the same view.
    view = Utils.findRequiredView(source, R.id.tvPraise, "field 'tvPraise' and method 'clickView'");
    target.tvPraise = Utils.castView(view, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    tvPraiseHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'clickView'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage' and method 'clickView'");
    target.tvMessage = Utils.castView(view, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    tvMessageHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPraise, "field 'llPraise' and method 'clickView'");
    // llPraise is checked against FrameLayout, so the layout must declare a FrameLayout or a
    // subclass of it.
    target.llPraise = Utils.castView(view, R.id.llPraise, "field 'llPraise'", FrameLayout.class);
    llPraiseHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rvAllComment = Utils.findRequiredViewAsType(source, R.id.rvAllComment, "field 'rvAllComment'", RecyclerView.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jzVideo, "field 'jzVideo'", JzvdStd.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llCommentContent = Utils.findRequiredViewAsType(source, R.id.llCommentContent, "field 'llCommentContent'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    // The topic title and the address block are bound as fields and also given listeners.
    view = Utils.findRequiredView(source, R.id.tvTopicTitle, "field 'tvTopicTitle' and method 'clickView'");
    target.tvTopicTitle = Utils.castView(view, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    tvTopicTitleHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'clickView'");
    // rlAddress, like llPraise, must be a FrameLayout in the layout.
    target.rlAddress = Utils.castView(view, R.id.rlAddress, "field 'rlAddress'", FrameLayout.class);
    rlAddressHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tvAddressName, "field 'tvAddressName'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddressDetail, "field 'tvAddressDetail'", TextView.class);
    target.tvAllCommentTitle = Utils.findRequiredViewAsType(source, R.id.tvAllCommentTitle, "field 'tvAllCommentTitle'", TextView.class);
    target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tvHotTitle, "field 'tvHotTitle'", TextView.class);
    // The field smartRefreshLayout is bound to the id refreshLayout, so renaming either side needs
    // the matching change here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The input, send and show-all views are bound only for clicks; the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'clickView'");
    tvInputHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'clickView'");
    tvSendHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowAllHotComment, "method 'clickView'");
    tvShowAllHotCommentHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Nulling target right after this check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in binding order; code in the activity that reads them after unbind
    // sees null.
    target.toolBar = null;
    target.ivHead = null;
    target.tvContent = null;
    target.rvPhoto = null;
    target.rvPraise = null;
    target.rvHotComment = null;
    target.tvPraise = null;
    target.tvShare = null;
    target.tvMessage = null;
    target.llPraise = null;
    target.rvAllComment = null;
    target.jzVideo = null;
    target.scrollView = null;
    target.llCommentContent = null;
    target.tvEmpty = null;
    target.llHot = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvTopicTitle = null;
    target.rlAddress = null;
    target.tvAddressName = null;
    target.tvAddressDetail = null;
    target.tvAllCommentTitle = null;
    target.tvHotTitle = null;
    target.smartRefreshLayout = null;

    // Detaching each listener stops the views from holding listeners that capture the activity;
    // each holder is then dropped as well.
    ivHeadHolder.setOnClickListener(null);
    ivHeadHolder = null;
    tvPraiseHolder.setOnClickListener(null);
    tvPraiseHolder = null;
    tvShareHolder.setOnClickListener(null);
    tvShareHolder = null;
    tvMessageHolder.setOnClickListener(null);
    tvMessageHolder = null;
    llPraiseHolder.setOnClickListener(null);
    llPraiseHolder = null;
    tvTopicTitleHolder.setOnClickListener(null);
    tvTopicTitleHolder = null;
    rlAddressHolder.setOnClickListener(null);
    rlAddressHolder = null;
    tvInputHolder.setOnClickListener(null);
    tvInputHolder = null;
    tvSendHolder.setOnClickListener(null);
    tvSendHolder = null;
    tvShowAllHotCommentHolder.setOnClickListener(null);
    tvShowAllHotCommentHolder = null;
  }
}
