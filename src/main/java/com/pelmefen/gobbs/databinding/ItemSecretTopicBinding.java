/*
 * Wraps the topic-card layout, whose LinearLayout root holds an avatar, a photo area, and eight
 * text views named for title, content, name, time, photo count, praise, comment and share. inflate
 * calls bind, which resolves every child by id and fails on the first one missing. The llContent
 * field is not looked up at all: it is the root view itself, so llContent and getRoot return the
 * same object.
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

/**
 * Eleven public view fields plus the private root. Because llContent aliases the root, changing
 * its layout params or children changes the whole card.
 */
public final class ItemSecretTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlPhotoContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopicTitle;

  private ItemSecretTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlPhotoContent,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvPhotoCount, @NonNull TextView tvPraise, @NonNull TextView tvShare,
      @NonNull TextView tvTime, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.rlPhotoContent = rlPhotoContent;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPraise = tvPraise;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecretTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecretTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attachment is left to the check
    // below.
    View root = inflater.inflate(R.layout.item_secret_topic, parent, false);
    // Setting attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecretTopicBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is taken as llContent, and the cast throws
      // ClassCastException if the layout root is not a LinearLayout. Since id is not updated, a
      // later missing view still reports its own id.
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

      id = R.id.tvPhotoCount;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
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

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field, so llContent and rootView end up as the same
      // instance.
      return new ItemSecretTopicBinding((LinearLayout) rootView, ivHead, llContent, rlPhotoContent,
          tvComment, tvContent, tvName, tvPhotoCount, tvPraise, tvShare, tvTime, tvTopicTitle);
    }
    // Reached only by a break, with id holding the first child that was not found, for example
    // R.id.tvShare when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
