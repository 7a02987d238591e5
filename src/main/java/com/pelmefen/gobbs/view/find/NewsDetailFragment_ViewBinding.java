/*
 * Wires the views of a NewsDetailFragment layout into the fragment's fields and sends taps on
 * eight of them to the fragment's clickView method. The constructor looks up each id in the given
 * root view and casts it where the fragment keeps a field. For each clickable view it also
 * attaches a debouncing click listener, and unbind reverses all of this. The binding keeps its own
 * references to the eight clickable views, so it can detach their listeners even though llContent
 * and rlAddress have no field on the fragment. The constructor runs first, and unbind may be
 * called only once.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelmefen.gobbs.R;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NewsDetailFragment target;

  /**
   * Each clickable view is held here so unbind can clear its listener; the fragment's own field
   * for the same view is nulled separately.
   */
  private View ivHeadView;

  private View tvChatView;

  private View tvLikeNumView;

  private View ivPhotoView;

  private View tvTopicTitleView;

  private View tvCommentNumView;

  private View llContentView;

  private View rlAddressView;

  public NewsDetailFragment_ViewBinding(final NewsDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView throws IllegalStateException, quoting the
    // description string, if the id is missing from source, and castView throws if the view is not
    // of the expected class.
    View view;
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'clickView'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // Every tap handler passes the tapped view to the same clickView, which has to tell the views
    // apart by id; the debouncing base class drops a further tap that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChat, "field 'tvChat' and method 'clickView'");
    target.tvChat = Utils.castView(view, R.id.tvChat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLikeNum, "field 'tvLikeNum' and method 'clickView'");
    target.tvLikeNum = Utils.castView(view, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    tvLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'clickView'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The fragment only reads or updates these views, so each is looked up and cast in one step
    // with no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tvPhotoCount, "field 'tvPhotoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTopicTitle, "field 'tvTopicTitle' and method 'clickView'");
    target.tvTopicTitle = Utils.castView(view, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    tvTopicTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommentNum, "field 'tvCommentNum' and method 'clickView'");
    target.tvCommentNum = Utils.castView(view, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tvAddressName, "field 'tvAddressName'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddressDetail, "field 'tvAddressDetail'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    // llContent and rlAddress get a listener but no fragment field, so only the binding's own
    // reference is there for clearing later.
    view = Utils.findRequiredView(source, R.id.llContent, "method 'clickView'");
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddress, "method 'clickView'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a repeat
    // call throws instead of touching views that are already cleared.
    NewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvChat = null;
    target.tvLikeNum = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvContent = null;
    target.tvPhotoCount = null;
    target.tvTopicTitle = null;
    target.tvCommentNum = null;
    target.tvAddressName = null;
    target.tvAddressDetail = null;
    target.tvTime = null;
    target.ivVideo = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment and would otherwise keep it reachable from its view.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvLikeNumView.setOnClickListener(null);
    tvLikeNumView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    tvTopicTitleView.setOnClickListener(null);
    tvTopicTitleView = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    llContentView.setOnClickListener(null);
    llContentView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
