/*
 * Binds the activity_user_question_box layout: it holds the ConstraintLayout root and thirteen
 * public view references, including a SmartRefreshLayout and a RecyclerView. An instance comes
 * from inflate, which inflates the layout and then binds it, or from bind on a view that already
 * exists. bind resolves twelve ids in order and throws a NullPointerException that names the first
 * one missing. rlContent is not looked up by id. It receives the root view itself, so getRoot()
 * and rlContent return the same object.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUserQuestionBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backup;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Shares its object with rootView, so any layout or visibility change made through it applies to
   * the binding's root.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAnswerNum;

  @NonNull
  public final TextView tvQBIntroduce;

  @NonNull
  public final TextView tvQuestionBoxAlert;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ActivityUserQuestionBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backup, @NonNull ImageView ivBG, @NonNull ImageView ivHead,
      @NonNull LinearLayout llTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout rlContent, @NonNull RecyclerView rvData,
      @NonNull TextView tvAnswerNum, @NonNull TextView tvQBIntroduce,
      @NonNull TextView tvQuestionBoxAlert, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.backup = backup;
    this.ivBG = ivBG;
    this.ivHead = ivHead;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.rlContent = rlContent;
    this.rvData = rvData;
    this.tvAnswerNum = tvAnswerNum;
    this.tvQBIntroduce = tvQBIntroduce;
    this.tvQuestionBoxAlert = tvQuestionBoxAlert;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserQuestionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root afterwards only on request, so the binding
   * always wraps the layout's own root. Passing attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivityUserQuestionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_question_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, because it is cast twice: once for rlContent in
   * the middle of the lookups and once for the root field at the end.
   */
  @NonNull
  public static ActivityUserQuestionBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backup;
      ImageView backup = (ImageView) rootView.findViewById(id);
      if (backup == null) {
        break missingId;
      }

      id = R.id.ivBG;
      ImageView ivBG = (ImageView) rootView.findViewById(id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // Cast to the SmartRefreshLayout library class, so the layout must declare that class or a
      // subclass under this id.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rlContent is the root layout itself
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      // rlContent needs no lookup, so no break can occur between the refreshLayout check and this
      // assignment, and id cannot hold a stale value when a later check fails.
      id = R.id.rvData;
      RecyclerView rvData = (RecyclerView) rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvAnswerNum;
      TextView tvAnswerNum = (TextView) rootView.findViewById(id);
      if (tvAnswerNum == null) {
        break missingId;
      }

      id = R.id.tvQBIntroduce;
      TextView tvQBIntroduce = (TextView) rootView.findViewById(id);
      if (tvQBIntroduce == null) {
        break missingId;
      }

      id = R.id.tvQuestionBoxAlert;
      TextView tvQuestionBoxAlert = (TextView) rootView.findViewById(id);
      if (tvQuestionBoxAlert == null) {
        break missingId;
      }

      // tv_right and tv_title are snake_case ids, while their fields are camelCase; the id string,
      // not the field name, must match the layout.
      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all twelve looked-up views were found.
      return new ActivityUserQuestionBoxBinding((ConstraintLayout) rootView, backup, ivBG, ivHead,
          llTop, refreshLayout, rlContent, rvData, tvAnswerNum, tvQBIntroduce, tvQuestionBoxAlert,
          tvRight, tvTitle, tvUserName);
    }
    // Reached only through a break. At that point id holds the first id, in lookup order, that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
