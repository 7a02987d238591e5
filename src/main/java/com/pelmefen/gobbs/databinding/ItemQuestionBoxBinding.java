/*
 * Gives typed access to the views of the question box item layout, whose ConstraintLayout root is
 * also exposed as the clBox field. Inflation goes through the three-argument inflate into bind.
 * bind casts the root first, then looks up the five remaining children by ID in order, throwing
 * with the name of the first absent one. The built binding holds the same root object twice, as
 * rootView and as clBox.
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

/**
 * Fields are final and set only by the private constructor, which bind reaches only when every
 * lookup succeeded.
 */
public final class ItemQuestionBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBox;

  @NonNull
  public final ImageView ivDeleteQuestion;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  private ItemQuestionBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBox, @NonNull ImageView ivDeleteQuestion,
      @NonNull ImageView ivHead, @NonNull TextView tvContent, @NonNull TextView tvGo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBox = clBox;
    this.ivDeleteQuestion = ivDeleteQuestion;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; when attachToParent is true the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_question_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the clBox container.
      ConstraintLayout clBox = (ConstraintLayout) rootView;

      // Because the root is cast before any lookup, a root of the wrong type fails with
      // ClassCastException before any missing ID can be reported. Lookups use the layout's own ID
      // names, e.g. iv_delete_question for the field ivDeleteQuestion.
      id = R.id.iv_delete_question;
      ImageView ivDeleteQuestion = rootView.findViewById(id);
      if (ivDeleteQuestion == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside clBox, so getRoot() and clBox return the
      // same view.
      return new ItemQuestionBoxBinding((ConstraintLayout) rootView, clBox, ivDeleteQuestion,
          ivHead, tvContent, tvGo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
