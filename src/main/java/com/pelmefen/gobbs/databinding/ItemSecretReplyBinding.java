/*
 * Wraps the reply-row layout, giving typed access to its avatar image and four text views inside a
 * ConstraintLayout root. Both inflate overloads lead into bind, so the views are resolved in one
 * place, and a missing child fails the same way whichever entry point is used.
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

public final class ItemSecretReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvReplyTime;

  private ItemSecretReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserPhoto, @NonNull TextView tvCommentName,
      @NonNull TextView tvReplyContent, @NonNull TextView tvReplyName,
      @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.tvCommentName = tvCommentName;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyName = tvReplyName;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecretReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecretReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached by the addView below, and only
    // when asked.
    View root = inflater.inflate(R.layout.item_secret_reply, parent, false);
    // A null parent with attachToParent set throws here, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecretReplyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = rootView.findViewById(id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      TextView tvReplyName = rootView.findViewById(id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ItemSecretReplyBinding((ConstraintLayout) rootView, ivUserPhoto, tvCommentName,
          tvReplyContent, tvReplyName, tvReplyTime);
    }
    // Converts the last attempted id into its resource name so the message identifies which child
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
