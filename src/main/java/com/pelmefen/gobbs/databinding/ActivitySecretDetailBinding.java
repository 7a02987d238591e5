/*
 * Inflates or wraps the activity_secret_detail layout and holds typed references to its
 * RelativeLayout root and 24 descendants. These are an image view, three linear layouts, three
 * lists, a nested scroll view, a refresh layout, a toolbar, an ExpandableTextView and thirteen
 * plain text views. Control always passes through bind, whether a caller inflates fresh or already
 * has a view tree. bind resolves each id in field-declaration order, stops at the first one that
 * is absent and reports it by resource name. A returned instance is therefore complete, and
 * because every field is final the references cannot be swapped later, though the views themselves
 * stay mutable.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySecretDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns this same instance on every call,
   * typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAllComment;

  @NonNull
  public final RecyclerView rvHotComment;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CommonToolbar toolBar;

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
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShowAllHotComment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Arguments are positional and thirteen of them are TextView, so two swapped in the call from
   * bind would still compile and silently cross-wire fields; keep this parameter list and that
   * call in step.
   */
  private ActivitySecretDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCommentContent,
      @NonNull LinearLayout llHot, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvAllComment, @NonNull RecyclerView rvHotComment,
      @NonNull RecyclerView rvPhoto, @NonNull NestedScrollView scrollView,
      @NonNull CommonToolbar toolBar, @NonNull TextView tvAllCommentTitle,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvEmpty,
      @NonNull TextView tvGradeName, @NonNull TextView tvHotTitle, @NonNull TextView tvLabel,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvPraise,
      @NonNull TextView tvSchoolName, @NonNull TextView tvShare,
      @NonNull TextView tvShowAllHotComment, @NonNull TextView tvTime,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llBottom = llBottom;
    this.llCommentContent = llCommentContent;
    this.llHot = llHot;
    this.refreshLayout = refreshLayout;
    this.rvAllComment = rvAllComment;
    this.rvHotComment = rvHotComment;
    this.rvPhoto = rvPhoto;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.tvAllCommentTitle = tvAllCommentTitle;
    this.tvContent = tvContent;
    this.tvEmpty = tvEmpty;
    this.tvGradeName = tvGradeName;
    this.tvHotTitle = tvHotTitle;
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvSchoolName = tvSchoolName;
    this.tvShare = tvShare;
    this.tvShowAllHotComment = tvShowAllHotComment;
    this.tvTime = tvTime;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the layout root because attachToRoot is false; with true it would be the
    // parent, which bind could not cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_secret_detail, parent, false);
    if (attachToParent) {
      // addView places the root as the parent's last child; a null parent with attachToParent true
      // fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretDetailBinding bind(@NonNull View rootView) {
    // Worked case: if tvPraise is missing, the first 18 lookups succeed, id holds R.id.tvPraise
    // when the break runs, and the last five ids are never searched.
    int id;
    missingId: {
      id = R.id.ivHead;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // repeated id binds the first view in traversal. The assignment also casts, so a view of
      // another class under this id throws ClassCastException instead of reaching the missing-id
      // path.
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CommonToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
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

      // This field is bound from the id tv_label, not tvLabel, unlike its camelCase neighbours, so
      // renaming the id or the layout entry without the other makes bind throw here.
      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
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

      // The cast runs only after all 24 views are found, so a root of another type surfaces as
      // ClassCastException rather than a missing-id message.
      return new ActivitySecretDetailBinding((RelativeLayout) rootView, ivHead, llBottom,
          llCommentContent, llHot, refreshLayout, rvAllComment, rvHotComment, rvPhoto, scrollView,
          toolBar, tvAllCommentTitle, tvContent, tvEmpty, tvGradeName, tvHotTitle, tvLabel,
          tvMessage, tvName, tvPraise, tvSchoolName, tvShare, tvShowAllHotComment, tvTime,
          tvTopicTitle);
    }
    // getResourceName gives the full form, for example "com.pelmefen.gobbs:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor has not run on this path, so no half-filled binding escapes the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
