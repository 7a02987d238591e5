/*
 * Holds typed references to the item_notice layout: a ConstraintLayout root, two ImageViews and
 * six TextViews. inflate inflates the layout and passes its root to bind. bind looks up each child
 * by ID and takes llContent straight from the root rather than by lookup, so no view with ID
 * llContent is checked. llContent and getRoot therefore return the same object.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemNoticeBinding implements ViewBinding {
  /**
   * The view passed to bind; it is also stored in llContent, so both fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Always the same object as rootView, so changes made through either field affect the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNewsContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind passes rootView for both the rootView and llContent parameters.
   */
  private ItemNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivPhoto, @NonNull ConstraintLayout llContent,
      @NonNull TextView tvCommentContent, @NonNull TextView tvContent,
      @NonNull TextView tvNewsContent, @NonNull TextView tvNickName,
      @NonNull TextView tvRightButton, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPhoto = ivPhoto;
    this.llContent = llContent;
    this.tvCommentContent = tvCommentContent;
    this.tvContent = tvContent;
    this.tvNewsContent = tvNewsContent;
    this.tvNickName = tvNickName;
    this.tvRightButton = tvRightButton;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      // llContent is the root layout itself.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      // The root cast above runs before these lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even if one of the views below is also missing.
      id = R.id.tvCommentContent;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNewsContent;
      TextView tvNewsContent = rootView.findViewById(id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRightButton;
      TextView tvRightButton = rootView.findViewById(id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and llContent are passed as the same object here.
      return new ItemNoticeBinding((ConstraintLayout) rootView, ivHead, ivPhoto, llContent,
          tvCommentContent, tvContent, tvNewsContent, tvNickName, tvRightButton, tvTime);
    }
    // For example, if ivHead, ivPhoto and tvCommentContent are found but tvContent is not, id is
    // R.id.tvContent and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
