/*
 * Wraps the comment-row layout: it inflates the layout or takes an existing root view, looks up
 * seven child views by id, and exposes them as final fields next to the ConstraintLayout root.
 * Both inflate overloads end in bind, so every entry point shares the same lookup and the same
 * failure when a child is missing. getRoot hands back the root so a list or container can attach
 * it. Instances come only from the static factories, because the constructor is private.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

/**
 * Holds direct references so callers avoid repeated findViewById calls; each field is set once in
 * the constructor and never reassigned.
 */
public final class ItemSecretCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RecyclerView rlvReply;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvExpandComment;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvUserName;

  private ItemSecretCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserPhoto, @NonNull RecyclerView rlvReply,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentTime,
      @NonNull TextView tvExpandComment, @NonNull TextView tvPraise,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.rlvReply = rlvReply;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvExpandComment = tvExpandComment;
    this.tvPraise = tvPraise;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecretCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecretCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while keeping the view detached; attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_secret_comment, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecretCommentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.rlv_reply;
      RecyclerView rlvReply = rootView.findViewById(id);
      if (rlvReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_expand_comment;
      TextView tvExpandComment = rootView.findViewById(id);
      if (tvExpandComment == null) {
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

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when every child is present.
      return new ItemSecretCommentBinding((ConstraintLayout) rootView, ivUserPhoto, rlvReply,
          tvCommentContent, tvCommentTime, tvExpandComment, tvPraise, tvUserName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
