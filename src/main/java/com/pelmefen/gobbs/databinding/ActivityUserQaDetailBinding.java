/*
 * Wraps the inflated activity_user_qa_detail layout, whose root is a ConstraintLayout, and keeps
 * direct references to nineteen of its child views. Callers get an instance either from one of the
 * two inflate methods, which inflate the layout and pass its root to bind, or by calling bind on a
 * view that was already inflated. bind looks up every child by id in a fixed order. It either
 * returns a binding whose fields are all non-null or throws on the first id it cannot find. All
 * fields are final and set once in the private constructor, so a binding always reflects the view
 * tree it was built from.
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

public final class ActivityUserQaDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(); it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backup;

  @NonNull
  public final ImageView ivAnswerHead;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivQuestionHead;

  /**
   * Bound through R.id.iv_right, while tvAnswerUserName, tvQuestionUserName and tvTitle use the
   * snake_case ids tv_answer_user_name, tv_question_user_name and tv_title. Renaming a field does
   * not change the id it is looked up by; only the id in the layout must match.
   */
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout llAnswerContent;

  @NonNull
  public final ConstraintLayout llQuestionContent;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAnswerGradeName;

  @NonNull
  public final TextView tvAnswerSchoolName;

  @NonNull
  public final TextView tvAnswerUserName;

  @NonNull
  public final TextView tvAskQuestion;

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

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   * Many parameters share a type (five ImageViews, eleven TextViews), so the argument order in
   * bind must stay in step with this list; a swap would still compile and quietly assign views to
   * the wrong fields.
   */
  private ActivityUserQaDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backup,
      @NonNull ImageView ivAnswerHead, @NonNull ImageView ivBG, @NonNull ImageView ivQuestionHead,
      @NonNull ImageView ivRight, @NonNull ConstraintLayout llAnswerContent,
      @NonNull ConstraintLayout llQuestionContent, @NonNull RecyclerView rvData,
      @NonNull TextView tvAnswerGradeName, @NonNull TextView tvAnswerSchoolName,
      @NonNull TextView tvAnswerUserName, @NonNull TextView tvAskQuestion,
      @NonNull TextView tvQuestionContent, @NonNull TextView tvQuestionGradeName,
      @NonNull TextView tvQuestionSchoolName, @NonNull TextView tvQuestionTime,
      @NonNull TextView tvQuestionUserName, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backup = backup;
    this.ivAnswerHead = ivAnswerHead;
    this.ivBG = ivBG;
    this.ivQuestionHead = ivQuestionHead;
    this.ivRight = ivRight;
    this.llAnswerContent = llAnswerContent;
    this.llQuestionContent = llQuestionContent;
    this.rvData = rvData;
    this.tvAnswerGradeName = tvAnswerGradeName;
    this.tvAnswerSchoolName = tvAnswerSchoolName;
    this.tvAnswerUserName = tvAnswerUserName;
    this.tvAskQuestion = tvAskQuestion;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionGradeName = tvQuestionGradeName;
    this.tvQuestionSchoolName = tvQuestionSchoolName;
    this.tvQuestionTime = tvQuestionTime;
    this.tvQuestionUserName = tvQuestionUserName;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view to hand to setContentView or to add to a container; it is the same object
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityUserQaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so that the root's layout_* attributes are resolved
   * against it; attachToRoot is always false, so inflate returns the layout's own root rather than
   * the parent. Attaching is done separately with addView, so when attachToParent is true, parent
   * must be non-null.
   */
  @NonNull
  public static ActivityUserQaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_qa_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains these ids, including one inflated elsewhere. A view
   * found under an id but of a different class fails its cast with ClassCastException rather than
   * the missing-view error. The root itself must be a ConstraintLayout, or the cast in the return
   * statement throws.
   */
  @NonNull
  public static ActivityUserQaDetailBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // The labeled block lets each failed check jump straight to the error code below it, while the
    // success path returns from inside and never reaches that code. Checks run in this order, so
    // only the first missing view is reported: if both ivBG and rvData are absent, the message
    // names ivBG.
    missingId: {
      id = R.id.backup;
      ImageView backup = (ImageView) rootView.findViewById(id);
      if (backup == null) {
        break missingId;
      }

      id = R.id.ivAnswerHead;
      ImageView ivAnswerHead = (ImageView) rootView.findViewById(id);
      if (ivAnswerHead == null) {
        break missingId;
      }

      id = R.id.ivBG;
      ImageView ivBG = (ImageView) rootView.findViewById(id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.ivQuestionHead;
      ImageView ivQuestionHead = (ImageView) rootView.findViewById(id);
      if (ivQuestionHead == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llAnswerContent;
      ConstraintLayout llAnswerContent = (ConstraintLayout) rootView.findViewById(id);
      if (llAnswerContent == null) {
        break missingId;
      }

      id = R.id.llQuestionContent;
      ConstraintLayout llQuestionContent = (ConstraintLayout) rootView.findViewById(id);
      if (llQuestionContent == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = (RecyclerView) rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvAnswerGradeName;
      TextView tvAnswerGradeName = (TextView) rootView.findViewById(id);
      if (tvAnswerGradeName == null) {
        break missingId;
      }

      id = R.id.tvAnswerSchoolName;
      TextView tvAnswerSchoolName = (TextView) rootView.findViewById(id);
      if (tvAnswerSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_answer_user_name;
      TextView tvAnswerUserName = (TextView) rootView.findViewById(id);
      if (tvAnswerUserName == null) {
        break missingId;
      }

      id = R.id.tvAskQuestion;
      TextView tvAskQuestion = (TextView) rootView.findViewById(id);
      if (tvAskQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionContent;
      TextView tvQuestionContent = (TextView) rootView.findViewById(id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tvQuestionGradeName;
      TextView tvQuestionGradeName = (TextView) rootView.findViewById(id);
      if (tvQuestionGradeName == null) {
        break missingId;
      }

      id = R.id.tvQuestionSchoolName;
      TextView tvQuestionSchoolName = (TextView) rootView.findViewById(id);
      if (tvQuestionSchoolName == null) {
        break missingId;
      }

      id = R.id.tvQuestionTime;
      TextView tvQuestionTime = (TextView) rootView.findViewById(id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.id.tv_question_user_name;
      TextView tvQuestionUserName = (TextView) rootView.findViewById(id);
      if (tvQuestionUserName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new ActivityUserQaDetailBinding((ConstraintLayout) rootView, backup, ivAnswerHead, ivBG,
          ivQuestionHead, ivRight, llAnswerContent, llQuestionContent, rvData, tvAnswerGradeName,
          tvAnswerSchoolName, tvAnswerUserName, tvAskQuestion, tvQuestionContent,
          tvQuestionGradeName, tvQuestionSchoolName, tvQuestionTime, tvQuestionUserName, tvShare,
          tvTitle);
    }
    // Converts the numeric id into its full resource name in the package:type/entry form, so the
    // exception message names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
