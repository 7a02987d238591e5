/*
 * Binds popup_bind_question, a RelativeLayout with a head image and seven TextViews (bind,
 * content, grade name, name, not-my-question, school name, time), to typed fields. inflate creates
 * the tree and hands it to bind, which checks each of the eight children in a fixed order. bind
 * returns a binding only when all eight are present. Callers reach the views through the public
 * final fields, and getRoot gives the RelativeLayout itself.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

/**
 * 绑定提问弹窗
 */
public final class PopupBindQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotMyQuestion;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private. Every argument comes from a successful lookup in bind.
   */
  private PopupBindQuestionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvBind, @NonNull TextView tvContent, @NonNull TextView tvGradeName,
      @NonNull TextView tvName, @NonNull TextView tvNotMyQuestion, @NonNull TextView tvSchoolName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvBind = tvBind;
    this.tvContent = tvContent;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvNotMyQuestion = tvNotMyQuestion;
    this.tvSchoolName = tvSchoolName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBindQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBindQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root while the inflater does not attach it. The
    // explicit addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_bind_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBindQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order, and id is updated before each one so a break leaves it on
      // the failing ID. For example, a layout lacking tvName fails after four successful lookups
      // (ivHead, tvBind, tvContent, tvGradeName), with the message naming tvName.
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvBind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      id = R.id.tvNotMyQuestion;
      TextView tvNotMyQuestion = rootView.findViewById(id);
      if (tvNotMyQuestion == null) {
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

      return new PopupBindQuestionBinding((RelativeLayout) rootView, ivHead, tvBind, tvContent,
          tvGradeName, tvName, tvNotMyQuestion, tvSchoolName, tvTime);
    }
    // Builds the error message from the resource name of the last assigned id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
