/*
 * Holds typed references to the views of the news-detail layout, whose root is a CardView. The
 * inflate overloads build the view tree from R.layout.fragment_news_detail, optionally attach it
 * to a parent, and pass it to bind. bind looks up seventeen child views by id in a fixed order and
 * hands them to the private constructor. The first id that cannot be found stops the lookups and
 * is reported by name in a NullPointerException.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelmefen.gobbs.R;

public final class FragmentNewsDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final FrameLayout rlAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentNewsDetailBinding(@NonNull CardView rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivVideo, @NonNull ConstraintLayout llContent,
      @NonNull FrameLayout rlAddress, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvAddressName, @NonNull TextView tvChat, @NonNull TextView tvCommentNum,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvGradeName,
      @NonNull TextView tvLikeNum, @NonNull TextView tvName, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvSchoolName, @NonNull TextView tvTime, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPhoto = ivPhoto;
    this.ivVideo = ivVideo;
    this.llContent = llContent;
    this.rlAddress = rlAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressName = tvAddressName;
    this.tvChat = tvChat;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvGradeName = tvGradeName;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvPhotoCount = tvPhotoCount;
    this.tvSchoolName = tvSchoolName;
    this.tvTime = tvTime;
    this.tvTopicTitle = tvTopicTitle;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout parameters for the root and leaves it detached;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive the root's layout parameters from it,
    // yet still returns the layout's own root rather than the parent; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the id that was missing, which the code after the block reports.
    missingId: {
      // Lookups stop at the first miss: if ivHead, ivPhoto and ivVideo are found but llContent is
      // not, id is still R.id.llContent at the break, and only that id is reported even if later
      // views are also absent.
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      FrameLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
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

      id = R.id.tvChat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGradeName;
      TextView tvGradeName = rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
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

      // The root is cast rather than looked up; a root that is not a CardView throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentNewsDetailBinding((CardView) rootView, ivHead, ivPhoto, ivVideo, llContent,
          rlAddress, tvAddressDetail, tvAddressName, tvChat, tvCommentNum, tvContent, tvGradeName,
          tvLikeNum, tvName, tvPhotoCount, tvSchoolName, tvTime, tvTopicTitle);
    }
    // getResourceName gives the id's package:type/entry name for the message; this local variable
    // is separate from the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
