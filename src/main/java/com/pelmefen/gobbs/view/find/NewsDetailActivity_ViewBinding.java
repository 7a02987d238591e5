/*
 * Binds the views of a NewsDetailActivity layout to the activity's fields and sends taps on ten of
 * them to its clickView method, using ButterKnife's Utils helpers. The constructor finds each id
 * under a root view, casts it to the field's type and assigns it. For each clickable view it also
 * attaches a DebouncingOnClickListener that forwards to target.clickView. Those ten views are also
 * kept in this object's own fields so unbind() can remove their listeners later. Every lookup
 * throws if its id is missing, so the constructor needs the activity's content already inflated,
 * and unbind() may run only once per instance.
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
 * One instance serves one activity. The target field also records whether the bindings are still
 * active, and unbind() checks it.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * These clickable views are held only so unbind() can detach their listeners. Three of them
   * (tvInputView, tvSendView, tvShowAllHotCommentView) have no matching field on the activity.
   */
  private View ivHeadView;
  private View tvPraiseView;
  private View tvShareView;
  private View tvMessageView;
  private View llPraiseView;
  private View tvTopicTitleView;
  private View rlAddressView;
  private View tvInputView;
  private View tvSendView;
  private View tvShowAllHotCommentView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist somewhere in the
   * activity's window hierarchy.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws IllegalStateException, with the quoted description in its
   * message, when the id is absent from source. castView and findRequiredViewAsType also throw
   * when the view is not of the requested class. A failed lookup stops the constructor partway,
   * and the fields assigned before it stay set.
   */
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw View until that view is cast into the
    // activity field and saved for unbind().
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'clickView'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The anonymous listener captures the final constructor parameter target, so the view keeps a
    // reference to the activity until unbind() sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.rvPraise = Utils.findRequiredViewAsType(source, R.id.rvPraise, "field 'rvPraise'", RecyclerView.class);
    target.rvHotComment = Utils.findRequiredViewAsType(source, R.id.rvHotComment, "field 'rvHotComment'", RecyclerView.class);
    // Each clickable view goes through the same four steps: find it, cast it into the field,
    // remember it in a local field, and attach a debounced forwarder. They all share the single
    // clickView entry, which has to tell the taps apart by view id.
    view = Utils.findRequiredView(source, R.id.tvPraise, "field 'tvPraise' and method 'clickView'");
    target.tvPraise = Utils.castView(view, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    tvPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'clickView'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage' and method 'clickView'");
    target.tvMessage = Utils.castView(view, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPraise, "field 'llPraise' and method 'clickView'");
    target.llPraise = Utils.castView(view, R.id.llPraise, "field 'llPraise'", FrameLayout.class);
    llPraiseView = view;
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
    view = Utils.findRequiredView(source, R.id.tvTopicTitle, "field 'tvTopicTitle' and method 'clickView'");
    target.tvTopicTitle = Utils.castView(view, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    tvTopicTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'clickView'");
    target.rlAddress = Utils.castView(view, R.id.rlAddress, "field 'rlAddress'", FrameLayout.class);
    rlAddressView = view;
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
    // The field name and the layout id differ here. The description string names the field, so a
    // failure message says smartRefreshLayout while the missing id is refreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivMasterFlag = Utils.findRequiredViewAsType(source, R.id.iv_master_flag, "field 'ivMasterFlag'", ImageView.class);
    // These three ids get only a listener and no activity field, so their descriptions mention the
    // method alone.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'clickView'");
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'clickView'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowAllHotComment, "method 'clickView'");
    tvShowAllHotCommentView = view;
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
    // A second call finds target already null and throws, so each instance must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so this object drops its reference to the activity while the
    // local copy is still used below.
    this.target = null;

    // Nulls all 28 bound fields on the activity, so any later use of them by the activity must
    // cope with null.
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
    target.ivMasterFlag = null;

    // Removing each listener drops that view's captured reference to the activity, and then the
    // saved field is nulled. Each saved view is dereferenced without a null check, so this relies
    // on the constructor having completed.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;
    tvTopicTitleView.setOnClickListener(null);
    tvTopicTitleView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvShowAllHotCommentView.setOnClickListener(null);
    tvShowAllHotCommentView = null;
  }
}
