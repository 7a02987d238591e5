/*
 * Connects the views of a SecretDetailActivity layout to the activity's fields and sends clicks on
 * five of them to the activity's clickView, then undoes both in unbind. The constructor finds each
 * view by id under the given root and casts it to the field's declared type, and a required lookup
 * that fails throws right there, so every id used must exist in the inflated layout. Views that
 * get a listener are also kept in this object's own fields, so unbind can still detach their
 * listeners after the activity's fields are cleared. Construction must come before unbind, and
 * unbind may run only once.
 */
package com.pelmefen.gobbs.ui.activity;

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
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecretDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind. A null value here is how unbind detects a
   * second call.
   */
  private SecretDetailActivity target;

  /**
   * Held only so unbind can remove the click listener. The same holds for the other four View
   * fields below.
   */
  private View view7f090462;

  private View view7f090201;

  private View view7f090494;

  private View view7f090485;

  private View view7f090486;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public SecretDetailActivity_ViewBinding(SecretDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The local view is reused for each clickable view, so the same lookup can both fill the
   * activity field and receive a listener.
   */
  public SecretDetailActivity_ViewBinding(final SecretDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.rvHotComment = Utils.findRequiredViewAsType(source, R.id.rvHotComment, "field 'rvHotComment'", RecyclerView.class);
    // The description names both the field and the method, so a missing view's error message
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.tvPraise, "field 'tvPraise' and method 'clickView'");
    target.tvPraise = Utils.castView(view, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    view7f090462 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled. Every clickable view here forwards to the same clickView, which must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom' and method 'clickView'");
    target.llBottom = Utils.castView(view, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rvAllComment = Utils.findRequiredViewAsType(source, R.id.rvAllComment, "field 'rvAllComment'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llAllComment = Utils.findRequiredViewAsType(source, R.id.llAllComment, "field 'llAllComment'", LinearLayout.class);
    target.llCommentContent = Utils.findRequiredViewAsType(source, R.id.llCommentContent, "field 'llCommentContent'", LinearLayout.class);
    target.llEmptyContent = Utils.findRequiredViewAsType(source, R.id.llEmptyContent, "field 'llEmptyContent'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTopicTitle, "field 'tvTopicTitle' and method 'clickView'");
    target.tvTopicTitle = Utils.castView(view, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    view7f090494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'clickView'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    view7f090485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tvHotTitle, "field 'tvHotTitle'", TextView.class);
    target.tvAllCommentTitle = Utils.findRequiredViewAsType(source, R.id.tvAllCommentTitle, "field 'tvAllCommentTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Bound only for its click. The activity has no field for this view, so this object's field is
    // the only reference kept.
    view = Utils.findRequiredView(source, R.id.tvShowAllHotComment, "method 'clickView'");
    view7f090486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before anything else, so a second call fails fast with
    // IllegalStateException instead of clearing fields again.
    SecretDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be released while the activity object
    // lives on. Code that reads these fields after unbind gets null.
    target.toolBar = null;
    target.ivHead = null;
    target.tvContent = null;
    target.rvPhoto = null;
    target.rvHotComment = null;
    target.tvPraise = null;
    target.llBottom = null;
    target.rvAllComment = null;
    target.scrollView = null;
    target.llAllComment = null;
    target.llCommentContent = null;
    target.llEmptyContent = null;
    target.llHot = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTopicTitle = null;
    target.tvMessage = null;
    target.tvShare = null;
    target.tvHotTitle = null;
    target.tvAllCommentTitle = null;
    target.smartRefreshLayout = null;

    // Listeners are removed using this object's own references, since the activity fields are
    // already null. Each removal drops an anonymous listener that holds the activity.
    view7f090462.setOnClickListener(null);
    view7f090462 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f090494.setOnClickListener(null);
    view7f090494 = null;
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
    view7f090486.setOnClickListener(null);
    view7f090486 = null;
  }
}
