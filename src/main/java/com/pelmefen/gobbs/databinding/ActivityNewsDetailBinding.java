/*
 * Gives typed access to the views of the activity_news_detail layout. inflate builds the view tree
 * from that layout and hands its root to bind, which finds each required child view by ID and
 * stores it, with the root, in a final field. A binding is created only after every lookup has
 * succeeded, so every field refers to a real view from the moment the object exists. The layout
 * root must be a ConstraintLayout, because bind casts the root to that type before constructing
 * the binding.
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
 * Holds one reference per bound view plus the root, all final, so a binding stays tied to the one
 * tree it was built from; a fresh tree needs a new inflate or bind call.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same View object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImageVideo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMasterFlag;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final LinearLayout llHot;

  /**
   * Declared as FrameLayout even though its name begins with ll; the type here has to match the
   * element in the layout, not the prefix of the name.
   */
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

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAllCommentTitle;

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
  public final TextView tvTopicTitle;

  /**
   * Private, so bind is the only way to build a binding; it just stores the arguments in the order
   * bind passes them and relies on bind having checked each one for null.
   */
  private ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImageVideo, @NonNull ImageView ivHead, @NonNull ImageView ivMasterFlag,
      @NonNull JzvdStd jzVideo, @NonNull LinearLayout llCommentContent,
      @NonNull LinearLayout llHot, @NonNull FrameLayout llPraise,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout rlAddress,
      @NonNull RecyclerView rvAllComment, @NonNull RecyclerView rvHotComment,
      @NonNull RecyclerView rvPhoto, @NonNull RecyclerView rvPraise,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolBar,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvAddressName,
      @NonNull TextView tvAllCommentTitle, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvEmpty, @NonNull TextView tvGradeName, @NonNull TextView tvHotTitle,
      @NonNull TextView tvInput, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvPraise, @NonNull TextView tvSchoolName, @NonNull TextView tvSend,
      @NonNull TextView tvShare, @NonNull TextView tvShowAllHotComment, @NonNull TextView tvTime,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.flImageVideo = flImageVideo;
    this.ivHead = ivHead;
    this.ivMasterFlag = ivMasterFlag;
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
    this.tvTopicTitle = tvTopicTitle;
  }

  /**
   * Returns the root narrowed from View to ConstraintLayout, which still satisfies ViewBinding's
   * getRoot through a covariant return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by hand below; parent is still passed
    // so that the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // since attaching happens before bind, a bind failure leaves the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required IDs; findViewById searches rootView and its
   * descendants and returns the first match, so if an ID is duplicated, the first view found is
   * bound.
   */
  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each check breaks out of this labeled block at the first null and skips the later lookups;
    // only a fully successful pass reaches the return inside the block, so falling out of it
    // always means a view is missing.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names only the
      // first of them in the sequence, for example fl_image_video before ivHead.
      id = R.id.fl_image_video;
      FrameLayout flImageVideo = rootView.findViewById(id);
      if (flImageVideo == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_master_flag;
      ImageView ivMasterFlag = rootView.findViewById(id);
      if (ivMasterFlag == null) {
        break missingId;
      }

      id = R.id.jzVideo;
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

      // The ID here is tool_bar, so the layout must declare exactly that name; declaring toolBar
      // instead would fail this lookup.
      id = R.id.tool_bar;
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

      // The layout must declare tvContent as an ExpandableTextView; a plain TextView under this ID
      // throws ClassCastException on this assignment instead of reaching the missing-view error.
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

      // The ID uses the underscore form tv_input, as does tv_send further down, unlike most IDs in
      // this layout.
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

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after all the lookups have succeeded.
      return new ActivityNewsDetailBinding((ConstraintLayout) rootView, flImageVideo, ivHead,
          ivMasterFlag, jzVideo, llCommentContent, llHot, llPraise, refreshLayout, rlAddress,
          rvAllComment, rvHotComment, rvPhoto, rvPraise, scrollView, toolBar, tvAddressDetail,
          tvAddressName, tvAllCommentTitle, tvContent, tvEmpty, tvGradeName, tvHotTitle, tvInput,
          tvMessage, tvName, tvPraise, tvSchoolName, tvSend, tvShare, tvShowAllHotComment, tvTime,
          tvTopicTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into the package:type/entry form, so a missing tvEmpty gives a name ending in
    // id/tvEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the NonNull result of bind and both inflate
    // methods true, so a layout mismatch shows up at binding time instead of at the first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
