/*
 * Holds typed references to the 24 child views of the item_news layout, rooted at a
 * ConstraintLayout. inflate inflates that layout and hands the root to bind. bind resolves each
 * child by resource ID in the same order as the fields are declared, then passes all of them to
 * the private constructor in one call. The child types are mixed: two CardViews, two FrameLayouts,
 * six ImageViews, a RecyclerView, an ExpandableTextView from a third-party library, eleven
 * TextViews and a plain View. Each lookup therefore depends on the layout element's class matching
 * the declared local type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelmefen.gobbs.R;

public final class ItemNewsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdOnlyOne;

  @NonNull
  public final CardView cdVideo;

  @NonNull
  public final FrameLayout flLocate;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivMasterFlag;

  @NonNull
  public final ImageView ivOnlyOne;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final FrameLayout rlPhoto;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Declared as the library's ExpandableTextView rather than TextView, so the layout element with
   * ID tvContent must be that class or a subclass, or bind fails with ClassCastException instead
   * of the missing-view exception.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvLocateDetail;

  @NonNull
  public final TextView tvLocateName;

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
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Typed as plain View, so a view of any class with ID view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; many parameters share a type, so a swapped argument in bind would still compile, and
   * the order here must match the order bind passes them.
   */
  private ItemNewsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdOnlyOne,
      @NonNull CardView cdVideo, @NonNull FrameLayout flLocate, @NonNull ImageView ivLocate,
      @NonNull ImageView ivMasterFlag, @NonNull ImageView ivOnlyOne, @NonNull ImageView ivRight,
      @NonNull ImageView ivUserPhoto, @NonNull ImageView ivVideo, @NonNull FrameLayout rlPhoto,
      @NonNull RecyclerView rvPhoto, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvGradeName, @NonNull TextView tvLocateDetail,
      @NonNull TextView tvLocateName, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvPraise, @NonNull TextView tvSchoolName, @NonNull TextView tvShare,
      @NonNull TextView tvTime, @NonNull TextView tvTop, @NonNull TextView tvTopicTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cdOnlyOne = cdOnlyOne;
    this.cdVideo = cdVideo;
    this.flLocate = flLocate;
    this.ivLocate = ivLocate;
    this.ivMasterFlag = ivMasterFlag;
    this.ivOnlyOne = ivOnlyOne;
    this.ivRight = ivRight;
    this.ivUserPhoto = ivUserPhoto;
    this.ivVideo = ivVideo;
    this.rlPhoto = rlPhoto;
    this.rvPhoto = rvPhoto;
    this.tvContent = tvContent;
    this.tvGradeName = tvGradeName;
    this.tvLocateDetail = tvLocateDetail;
    this.tvLocateName = tvLocateName;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvSchoolName = tvSchoolName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvTopicTitle = tvTopicTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root; a non-null parent
    // only supplies layout parameters, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cdOnlyOne;
      CardView cdOnlyOne = rootView.findViewById(id);
      if (cdOnlyOne == null) {
        break missingId;
      }

      id = R.id.cdVideo;
      CardView cdVideo = rootView.findViewById(id);
      if (cdVideo == null) {
        break missingId;
      }

      // Some resource IDs use underscores while their fields use camel case: fl_locate feeds
      // flLocate, as iv_master_flag, iv_user_photo and view_line feed ivMasterFlag, ivUserPhoto
      // and viewLine; renaming an ID in the layout means changing the R.id reference here, not the
      // field.
      id = R.id.fl_locate;
      FrameLayout flLocate = rootView.findViewById(id);
      if (flLocate == null) {
        break missingId;
      }

      id = R.id.ivLocate;
      ImageView ivLocate = rootView.findViewById(id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.iv_master_flag;
      ImageView ivMasterFlag = rootView.findViewById(id);
      if (ivMasterFlag == null) {
        break missingId;
      }

      id = R.id.ivOnlyOne;
      ImageView ivOnlyOne = rootView.findViewById(id);
      if (ivOnlyOne == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rlPhoto;
      FrameLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      // findViewById casts its result to the assigned type without a check, so an element with
      // this ID that is not a RecyclerView raises ClassCastException here rather than returning
      // null.
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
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

      id = R.id.tvLocateDetail;
      TextView tvLocateDetail = rootView.findViewById(id);
      if (tvLocateDetail == null) {
        break missingId;
      }

      id = R.id.tvLocateName;
      TextView tvLocateName = rootView.findViewById(id);
      if (tvLocateName == null) {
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

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemNewsBinding((ConstraintLayout) rootView, cdOnlyOne, cdVideo, flLocate,
          ivLocate, ivMasterFlag, ivOnlyOne, ivRight, ivUserPhoto, ivVideo, rlPhoto, rvPhoto,
          tvContent, tvGradeName, tvLocateDetail, tvLocateName, tvMessage, tvName, tvPraise,
          tvSchoolName, tvShare, tvTime, tvTop, tvTopicTitle, viewLine);
    }
    // id still holds the ID whose lookup returned null; for example, if every view through rvPhoto
    // is found but tvContent is absent, the message names R.id.tvContent's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
