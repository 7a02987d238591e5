/*
 * Assigns the detail screen's view fields from views found in a view tree and routes five
 * clickable views to the target's clickView. The clickable views are also kept in fields of this
 * class so that unbind can detach their listeners after it nulls the target's fields. Each
 * required lookup throws when a view is missing or has the wrong type, and a second unbind throws
 * because the first one clears target.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecretDetailActivity_ViewBinding implements Unbinder {
  private SecretDetailActivity target;

  /**
   * These views received click listeners here; unbind uses these fields to remove those listeners.
   */
  private View praiseClickView;
  private View llBottomClickView;
  private View topicTitleClickView;
  private View shareClickView;
  private View showAllHotCommentClickView;

  public SecretDetailActivity_ViewBinding(SecretDetailActivity target) {
    // Searches the window's decor view, so the detail layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SecretDetailActivity_ViewBinding(final SecretDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.rvHotComment = Utils.findRequiredViewAsType(source, R.id.rvHotComment, "field 'rvHotComment'", RecyclerView.class);
    View view;
    // Each clickable view is looked up once, cast into its target field, kept in a field here, and
    // given a listener that forwards the clicked view to clickView.
    view = Utils.findRequiredView(source, R.id.tvPraise, "field 'tvPraise' and method 'clickView'");
    target.tvPraise = Utils.castView(view, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    praiseClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom' and method 'clickView'");
    target.llBottom = Utils.castView(view, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    llBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Views without a click method are looked up and cast in a single step.
    target.rvAllComment = Utils.findRequiredViewAsType(source, R.id.rvAllComment, "field 'rvAllComment'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llCommentContent = Utils.findRequiredViewAsType(source, R.id.llCommentContent, "field 'llCommentContent'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTopicTitle, "field 'tvTopicTitle' and method 'clickView'");
    target.tvTopicTitle = Utils.castView(view, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    topicTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'clickView'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tvHotTitle, "field 'tvHotTitle'", TextView.class);
    target.tvAllCommentTitle = Utils.findRequiredViewAsType(source, R.id.tvAllCommentTitle, "field 'tvAllCommentTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    // tvShowAllHotComment has no field on the target; it is held only in
    // showAllHotCommentClickView so that its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tvShowAllHotComment, "method 'clickView'");
    showAllHotCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecretDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled first; after that, the five listeners, each of which captures
    // the target, are removed and this class drops its own references to those views.
    target.toolBar = null;
    target.ivHead = null;
    target.tvContent = null;
    target.rvPhoto = null;
    target.rvHotComment = null;
    target.tvPraise = null;
    target.llBottom = null;
    target.rvAllComment = null;
    target.scrollView = null;
    target.llCommentContent = null;
    target.llHot = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTopicTitle = null;
    target.tvMessage = null;
    target.tvShare = null;
    target.tvHotTitle = null;
    target.tvAllCommentTitle = null;
    target.smartRefreshLayout = null;
    target.tvEmpty = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;

    praiseClickView.setOnClickListener(null);
    praiseClickView = null;
    llBottomClickView.setOnClickListener(null);
    llBottomClickView = null;
    topicTitleClickView.setOnClickListener(null);
    topicTitleClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    showAllHotCommentClickView.setOnClickListener(null);
    showAllHotCommentClickView = null;
  }
}
