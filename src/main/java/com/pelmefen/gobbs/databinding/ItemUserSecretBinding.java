/*
 * Gives typed access to the views of the item_user_secret layout, whose root is a LinearLayout.
 * The inflate overloads create the layout and hand its root to bind. bind looks up ten child ids
 * in order, aborts at the first missing one with a NullPointerException that names it, and passes
 * the results with the root to the private constructor. llContent is not looked up: it is the root
 * itself, so it and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemUserSecretBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMorePhoto;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Same object as rootView, because bind assigns it from the cast root and not from an id lookup.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as RelativeLayout, so an element with this id of another class makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final RelativeLayout rlPhotoContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrise;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopicTitle;

  private ItemUserSecretBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivMorePhoto, @NonNull ImageView ivPhoto, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlPhotoContent, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvPrise,
      @NonNull TextView tvTime, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMorePhoto = ivMorePhoto;
    this.ivPhoto = ivPhoto;
    this.llContent = llContent;
    this.rlPhotoContent = rlPhotoContent;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPrise = tvPrise;
    this.tvTime = tvTime;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root during inflation, while attaching is
    // deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.item_user_secret, parent, false);
    // A true attachToParent with a null parent fails at addView; if bind then throws, the root
    // remains added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSecretBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Order decides what is reported: with both ivPhoto and tvName missing, id equals R.id.ivPhoto
    // at the break, so only that name appears in the message.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMorePhoto;
      ImageView ivMorePhoto = rootView.findViewById(id);
      if (ivMorePhoto == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // This cast runs between lookups, so once the first three ids are found, a root that is not
      // a LinearLayout throws ClassCastException here instead of the missing-view message.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rlPhotoContent;
      RelativeLayout rlPhotoContent = rootView.findViewById(id);
      if (rlPhotoContent == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrise;
      TextView tvPrise = rootView.findViewById(id);
      if (tvPrise == null) {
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

      // rootView is cast again for the root field, and both casts yield the same instance that
      // llContent holds.
      return new ItemUserSecretBinding((LinearLayout) rootView, ivHead, ivMorePhoto, ivPhoto,
          llContent, rlPhotoContent, tvComment, tvContent, tvName, tvPrise, tvTime, tvTopicTitle);
    }
    // The name is resolved only on failure, turning the numeric id left by the last assignment
    // into a name like package:id/tvPrise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
