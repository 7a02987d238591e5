/*
 * Binds the layout R.layout.activity_love_detail to typed fields. inflate builds the tree, and
 * bind pulls out thirty-three required views by id. These include four RecyclerViews, a
 * NestedScrollView, and three library widgets: SmartRefreshLayout, JzvdStd and ExpandableTextView.
 * Construction goes only through bind, which either finds every view or throws naming the first id
 * it could not find, so a returned binding never has a null field. The object holds only these
 * final view references and keeps no other state.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Nothing here sets listeners, adapters or data; it only collects references, so the behaviour of
 * these views is set up by the caller after bind returns.
 */
public final class ActivityLoveDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImageVideo;

  @NonNull
  public final FrameLayout flSend;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHead;

  /**
   * Declared as the library type JzvdStd, so the view at jzVideo in the layout must be that class
   * or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final FrameLayout llPraise;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rlAddress;

  @NonNull
  public final RecyclerView rvAllComment;

  @NonNull
  public final RecyclerView rvHotComment;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvPraise;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is the AndroidX Toolbar, not android.widget.Toolbar, so the view at tool_bar must be the
   * AndroidX class for the cast in bind to pass.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAllCommentTitle;

  /**
   * Typed as the library ExpandableTextView rather than TextView. The layout must use that class
   * at tvContent, or bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShowAllHotComment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVisible;

  /**
   * Private, so only bind creates instances, after all thirty-three lookups have returned non-null
   * views. The constructor does not check its arguments.
   */
  private ActivityLoveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImageVideo, @NonNull FrameLayout flSend, @NonNull ImageView ivDelete,
      @NonNull ImageView ivHead, @NonNull JzvdStd jzVideo,
      @NonNull LinearLayout llCommentContent, @NonNull LinearLayout llHot,
      @NonNull FrameLayout llPraise, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout rlAddress, @NonNull RecyclerView rvAllComment,
      @NonNull RecyclerView rvHotComment, @NonNull RecyclerView rvPhoto,
      @NonNull RecyclerView rvPraise, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolBar, @NonNull TextView tvAddressDetail, @NonNull TextView tvAddressName,
      @NonNull TextView tvAllCommentTitle, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvEmpty, @NonNull TextView tvGradeName, @NonNull TextView tvHotTitle,
      @NonNull TextView tvInput, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvPraise, @NonNull TextView tvSchoolName, @NonNull TextView tvSend,
      @NonNull TextView tvShare, @NonNull TextView tvShowAllHotComment, @NonNull TextView tvTime,
      @NonNull TextView tvVisible) {
    this.rootView = rootView;
    this.flImageVideo = flImageVideo;
    this.flSend = flSend;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.jzVideo = jzVideo;
    this.llCommentContent = llCommentContent;
    this.llHot = llHot;
    this.llPraise = llPraise;
    this.refreshLayout = refreshLayout;
    this.rlAddress = rlAddress;
    this.rvAllComment = rvAllComment;
    this.rvHotComment = rvHotComment;
    this.rvPhoto = rvPhoto;
    this.rvPraise = rvPraise;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressName = tvAddressName;
    this.tvAllCommentTitle = tvAllCommentTitle;
    this.tvContent = tvContent;
    this.tvEmpty = tvEmpty;
    this.tvGradeName = tvGradeName;
    this.tvHotTitle = tvHotTitle;
    this.tvInput = tvInput;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvSchoolName = tvSchoolName;
    this.tvSend = tvSend;
    this.tvShare = tvShare;
    this.tvShowAllHotComment = tvShowAllHotComment;
    this.tvTime = tvTime;
    this.tvVisible = tvVisible;
  }

  /**
   * Returns the view handed to bind, so for an inflate result this is the newly inflated tree,
   * attached or not.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-generated layout params. Because attachToParent is
    // false, that null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create layout params for the root. The inflater is always
    // told false, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.activity_love_detail, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up the ids in the fixed order below and stops at the first one findViewById cannot find
   * under rootView. For example, if tvEmpty and tvTime were both absent, only tvEmpty would be
   * named. It accepts any view tree, not only one built by inflate.
   */
  @NonNull
  public static ActivityLoveDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labelled block used as a forward jump: each break leaves it before the return, so reaching
    // the end of the block normally always means every view was found.
    missingId: {
      // The ids mix snake_case (fl_image_video, tv_input, tool_bar) and camelCase (ivHead,
      // rvPhoto), while the fields are all camelCase. The layout id for a field is therefore not
      // always the field's own name.
      id = R.id.fl_image_video;
      FrameLayout flImageVideo = rootView.findViewById(id);
      if (flImageVideo == null) {
        break missingId;
      }

      id = R.id.fl_send;
      FrameLayout flSend = rootView.findViewById(id);
      if (flSend == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.jzVideo;
      // findViewById is generic, so the result is cast to JzvdStd on assignment; a view of another
      // class at this id throws ClassCastException here, not null.
      JzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.llCommentContent;
      LinearLayout llCommentContent = rootView.findViewById(id);
      if (llCommentContent == null) {
        break missingId;
      }

      id = R.id.llHot;
      LinearLayout llHot = rootView.findViewById(id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.llPraise;
      FrameLayout llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The same cast rule applies here: the layout must use SmartRefreshLayout or a subclass at
      // refreshLayout.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      FrameLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rvAllComment;
      RecyclerView rvAllComment = rootView.findViewById(id);
      if (rvAllComment == null) {
        break missingId;
      }

      id = R.id.rvHotComment;
      RecyclerView rvHotComment = rootView.findViewById(id);
      if (rvHotComment == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.rvPraise;
      RecyclerView rvPraise = rootView.findViewById(id);
      if (rvPraise == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // R.id.tool_bar is one shared id constant across layouts. Because the search is limited to
      // rootView's subtree, only a toolbar inside this tree can match.
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvAddressDetail;
      TextView tvAddressDetail = rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tvAllCommentTitle;
      TextView tvAllCommentTitle = rootView.findViewById(id);
      if (tvAllCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvGradeName;
      TextView tvGradeName = rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tvHotTitle;
      TextView tvHotTitle = rootView.findViewById(id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShowAllHotComment;
      TextView tvShowAllHotComment = rootView.findViewById(id);
      if (tvShowAllHotComment == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_visible;
      TextView tvVisible = rootView.findViewById(id);
      if (tvVisible == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the type TextView, so
      // a swapped pair still compiles but puts views in the wrong fields. The cast requires the
      // root itself to be a ConstraintLayout.
      return new ActivityLoveDetailBinding((ConstraintLayout) rootView, flImageVideo, flSend,
          ivDelete, ivHead, jzVideo, llCommentContent, llHot, llPraise, refreshLayout, rlAddress,
          rvAllComment, rvHotComment, rvPhoto, rvPraise, scrollView, toolBar, tvAddressDetail,
          tvAddressName, tvAllCommentTitle, tvContent, tvEmpty, tvGradeName, tvHotTitle, tvInput,
          tvMessage, tvName, tvPraise, tvSchoolName, tvSend, tvShare, tvShowAllHotComment, tvTime,
          tvVisible);
    }
    // Only a break reaches this line, with id still set to the lookup that returned null.
    // getResourceName turns that id into a package:type/entry string, for example one ending in
    // :id/tvEmpty, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise on the return type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
