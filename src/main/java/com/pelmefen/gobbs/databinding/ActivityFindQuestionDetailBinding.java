/*
 * Binds the activity_find_question_detail layout: thirteen child views, among them a
 * SmartRefreshLayout and a RecyclerView, plus the LinearLayout root. Every binding is created
 * through bind, either directly or via an inflate overload, and bind looks the views up one by one
 * in field order. A binding is returned only when all thirteen are found; otherwise the first
 * missing id is reported in a NullPointerException.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFindQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShowSchool;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCountTotal;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Eight TextView parameters sit side by side, so an argument swapped in bind's return would
   * compile and bind the wrong view; keep both lists in the same order.
   */
  private ActivityFindQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbShowSchool, @NonNull ImageView ivBack, @NonNull ImageView ivHead,
      @NonNull ImageView ivRight, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvData, @NonNull TextView tvCountTotal, @NonNull TextView tvFocus,
      @NonNull TextView tvGradeName, @NonNull TextView tvName, @NonNull TextView tvQuestionTime,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.cbShowSchool = cbShowSchool;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivRight = ivRight;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.tvCountTotal = tvCountTotal;
    this.tvFocus = tvFocus;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvQuestionTime = tvQuestionTime;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; the binding never replaces its root.
    return rootView;
  }

  @NonNull
  public static ActivityFindQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, root is the layout's top view whether or not a
    // parent is given, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_find_question_detail, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindQuestionDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Each lookup assigns id first, so a break leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.cbShowSchool;
      // A view under this id that is not a CheckBox fails the cast with ClassCastException before
      // the null check runs.
      CheckBox cbShowSchool = (CheckBox) rootView.findViewById(id);
      if (cbShowSchool == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // If an id repeats inside the tree, findViewById returns one match and the others are left
      // unbound.
      id = R.id.rvData;
      RecyclerView rvData = (RecyclerView) rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvCountTotal;
      TextView tvCountTotal = (TextView) rootView.findViewById(id);
      if (tvCountTotal == null) {
        break missingId;
      }

      id = R.id.tvFocus;
      TextView tvFocus = (TextView) rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tvGradeName;
      TextView tvGradeName = (TextView) rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuestionTime;
      TextView tvQuestionTime = (TextView) rootView.findViewById(id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = (TextView) rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = (TextView) rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // Reaching this line means none of the thirteen lookups returned null.
      return new ActivityFindQuestionDetailBinding((LinearLayout) rootView, cbShowSchool, ivBack,
          ivHead, ivRight, refreshLayout, rvData, tvCountTotal, tvFocus, tvGradeName, tvName,
          tvQuestionTime, tvQuestionTitle, tvSchoolName);
    }
    // Example: with tvFocus missing, id stays R.id.tvFocus, so tvGradeName through tvSchoolName
    // are never searched and the message names tvFocus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
