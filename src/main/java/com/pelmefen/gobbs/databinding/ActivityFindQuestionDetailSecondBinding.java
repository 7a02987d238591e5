/*
 * Wraps an inflated question-detail layout whose root is a LinearLayout and exposes its sixteen
 * child views as typed final fields. Both inflate methods build the tree from
 * R.layout.activity_find_question_detail_second and pass it to bind. bind looks up each child by
 * ID in a fixed order and builds the object only once every lookup succeeds. The constructor is
 * private, so bind is the only way to get an instance, and a caller holding one can use every
 * field without null checks. A missing view ends bind with a NullPointerException naming the first
 * absent ID.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public final class ActivityFindQuestionDetailSecondBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAnswer;

  @NonNull
  public final ConstraintLayout clQuestion;

  @NonNull
  public final ImageView ivAnswerHead;

  @NonNull
  public final ImageView ivQuestionHead;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final CommonToolbar toolBar;

  @NonNull
  public final TextView tvAnswerGradeName;

  @NonNull
  public final TextView tvAnswerSchoolName;

  @NonNull
  public final TextView tvAnswerUserName;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvQuestionGradeName;

  @NonNull
  public final TextView tvQuestionSchoolName;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvQuestionUserName;

  @NonNull
  public final TextView tvShare;

  private ActivityFindQuestionDetailSecondBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAnswer, @NonNull ConstraintLayout clQuestion,
      @NonNull ImageView ivAnswerHead, @NonNull ImageView ivQuestionHead,
      @NonNull RecyclerView rvData, @NonNull CommonToolbar toolBar,
      @NonNull TextView tvAnswerGradeName, @NonNull TextView tvAnswerSchoolName,
      @NonNull TextView tvAnswerUserName, @NonNull TextView tvEdit,
      @NonNull TextView tvQuestionContent, @NonNull TextView tvQuestionGradeName,
      @NonNull TextView tvQuestionSchoolName, @NonNull TextView tvQuestionTime,
      @NonNull TextView tvQuestionUserName, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clAnswer = clAnswer;
    this.clQuestion = clQuestion;
    this.ivAnswerHead = ivAnswerHead;
    this.ivQuestionHead = ivQuestionHead;
    this.rvData = rvData;
    this.toolBar = toolBar;
    this.tvAnswerGradeName = tvAnswerGradeName;
    this.tvAnswerSchoolName = tvAnswerSchoolName;
    this.tvAnswerUserName = tvAnswerUserName;
    this.tvEdit = tvEdit;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionGradeName = tvQuestionGradeName;
    this.tvQuestionSchoolName = tvQuestionSchoolName;
    this.tvQuestionTime = tvQuestionTime;
    this.tvQuestionUserName = tvQuestionUserName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is free-standing until the
   * caller places it, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityFindQuestionDetailSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static ActivityFindQuestionDetailSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach always false, so the root gets layout parameters from
    // parent while the add is done separately below; bind then runs whether or not the root was
    // attached.
    View root = inflater.inflate(R.layout.activity_find_question_detail_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindQuestionDetailSecondBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is set before each findViewById, so after a break
    // it still names the view that was not found.
    int id;
    // A break skips the return inside this labeled block and falls through to the error path after
    // it; a run where every view is found always exits by that return.
    missingId: {
      // Lookups stop at the first null, so only one missing ID is reported per failure: with
      // cl_answer present but cl_question absent, id equals R.id.cl_question when the break fires
      // and the later fourteen IDs are never checked.
      id = R.id.cl_answer;
      // findViewById is generic, so the cast to ConstraintLayout happens at this assignment; a
      // view of another class under this ID throws ClassCastException here rather than taking the
      // missing-ID path.
      ConstraintLayout clAnswer = rootView.findViewById(id);
      if (clAnswer == null) {
        break missingId;
      }

      id = R.id.cl_question;
      ConstraintLayout clQuestion = rootView.findViewById(id);
      if (clQuestion == null) {
        break missingId;
      }

      id = R.id.iv_answer_head;
      ImageView ivAnswerHead = rootView.findViewById(id);
      if (ivAnswerHead == null) {
        break missingId;
      }

      id = R.id.iv_question_head;
      ImageView ivQuestionHead = rootView.findViewById(id);
      if (ivQuestionHead == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CommonToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_answer_gradeName;
      TextView tvAnswerGradeName = rootView.findViewById(id);
      if (tvAnswerGradeName == null) {
        break missingId;
      }

      id = R.id.tv_answer_schoolName;
      TextView tvAnswerSchoolName = rootView.findViewById(id);
      if (tvAnswerSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_answer_user_name;
      TextView tvAnswerUserName = rootView.findViewById(id);
      if (tvAnswerUserName == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      TextView tvQuestionContent = rootView.findViewById(id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_gradeName;
      TextView tvQuestionGradeName = rootView.findViewById(id);
      if (tvQuestionGradeName == null) {
        break missingId;
      }

      id = R.id.tv_question_schoolName;
      TextView tvQuestionSchoolName = rootView.findViewById(id);
      if (tvQuestionSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_question_time;
      TextView tvQuestionTime = rootView.findViewById(id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.id.tv_question_user_name;
      TextView tvQuestionUserName = rootView.findViewById(id);
      if (tvQuestionUserName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when every child was found.
      return new ActivityFindQuestionDetailSecondBinding((LinearLayout) rootView, clAnswer,
          clQuestion, ivAnswerHead, ivQuestionHead, rvData, toolBar, tvAnswerGradeName,
          tvAnswerSchoolName, tvAnswerUserName, tvEdit, tvQuestionContent, tvQuestionGradeName,
          tvQuestionSchoolName, tvQuestionTime, tvQuestionUserName, tvShare);
    }
    // Reports the full resource name, such as "com.pelmefen.gobbs:id/tv_share", instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
