/*
 * Gives typed access to the eight children of the item_friend_impress layout: two ImageViews and
 * six TextViews inside a CardView root. inflate builds the tree, optionally adds it to a parent,
 * and passes the root to bind. bind resolves each child by id and builds the binding only when all
 * eight are found, so callers can use every field without null checks. bind can also be applied to
 * a root that was inflated some other way.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemFriendImpressBinding implements ViewBinding {
  /**
   * The root is a CardView from the cardview library, and getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPhotoFrom;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvImpressContent;

  @NonNull
  public final TextView tvNameFrom;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private, so instances exist only after bind has found all eight views.
   */
  private ItemFriendImpressBinding(@NonNull CardView rootView, @NonNull ImageView ivPhotoFrom,
      @NonNull ImageView ivUserPhoto, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvImpressContent, @NonNull TextView tvNameFrom, @NonNull TextView tvPraise,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivPhotoFrom = ivPhotoFrom;
    this.ivUserPhoto = ivUserPhoto;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvImpressContent = tvImpressContent;
    this.tvNameFrom = tvNameFrom;
    this.tvPraise = tvPraise;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendImpressBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent, so the root is detached and its layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendImpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, because attachment is handled by addView below. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_friend_impress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendImpressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first failure ends the block. For example, if
    // iv_photo_from, iv_user_photo and tv_comment exist but tv_date does not, the exception names
    // tv_date and the remaining four ids are never checked.
    missingId: {
      id = R.id.iv_photo_from;
      ImageView ivPhotoFrom = rootView.findViewById(id);
      if (ivPhotoFrom == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_impress_content;
      TextView tvImpressContent = rootView.findViewById(id);
      if (tvImpressContent == null) {
        break missingId;
      }

      id = R.id.tv_name_from;
      TextView tvNameFrom = rootView.findViewById(id);
      if (tvNameFrom == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a CardView for this cast. If it is not, bind throws ClassCastException
      // instead of the missing-view message.
      return new ItemFriendImpressBinding((CardView) rootView, ivPhotoFrom, ivUserPhoto, tvComment,
          tvDate, tvImpressContent, tvNameFrom, tvPraise, tvUserName);
    }
    // This line is reached only through a break, so id is the failing lookup's id, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
