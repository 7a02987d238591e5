/*
 * Gives typed access to the ten child views of the question item layout, whose root is a
 * LinearLayout. The inflate overloads build the layout and pass its root to bind. bind looks up
 * each child by ID in a fixed order and stops at the first absent one, throwing with that ID's
 * resource name. Otherwise it wraps the root and the ten views in a new binding. No state is
 * cached or shared between instances, so each call returns a fresh binding.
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
 * All fields are final and assigned once by the private constructor, which bind calls only after
 * every lookup has returned a non-null view.
 */
public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTime;

  private ItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvGradeName, @NonNull TextView tvName, @NonNull TextView tvQuestion,
      @NonNull TextView tvReply, @NonNull TextView tvReplyContent, @NonNull TextView tvSchoolName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.rlHead = rlHead;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvReply = tvReply;
    this.tvReplyContent = tvReplyContent;
    this.tvSchoolName = tvSchoolName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached, with no layout params derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so bind always receives the inflated layout root
    // itself. Any attaching happens afterwards through addView, and parent still lets the inflater
    // build suitable layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw below,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tvGradeName;
      TextView tvGradeName = rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = rootView.findViewById(id);
      if (tvReplyContent == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all ten lookups pass.
      return new ItemQuestionBinding((LinearLayout) rootView, ivHead, llContent, rlHead,
          tvGradeName, tvName, tvQuestion, tvReply, tvReplyContent, tvSchoolName, tvTime);
    }
    // getResourceName returns "package:type/entry", so a missing tvTime reports
    // "com.pelmefen.gobbs:id/tvTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
