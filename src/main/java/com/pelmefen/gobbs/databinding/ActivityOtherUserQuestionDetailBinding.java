/*
 * Binds the activity_other_user_question_detail layout. inflate creates the tree and bind fills
 * the fields by looking up child views by ID, stopping at the first missing one and throwing with
 * its resource name. Unlike the other views, rlContent is not looked up: it is the root itself,
 * cast to RelativeLayout. As a result, the rootView and rlContent fields refer to the same object.
 * A root of any other type fails that cast before the remaining lookups run.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public final class ActivityOtherUserQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivQuestionHead;

  @NonNull
  public final LinearLayout llQuestionContent;

  /**
   * Always the same object as rootView, because bind takes it from the root instead of searching
   * for a child with this ID.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Typed as the app's CommonToolbar, so the layout must declare that class under the ID toolBar
   * or this assignment throws ClassCastException.
   */
  @NonNull
  public final CommonToolbar toolBar;

  @NonNull
  public final TextView tvQuestionDetail;

  @NonNull
  public final TextView tvQuestionGradeName;

  @NonNull
  public final TextView tvQuestionName;

  @NonNull
  public final TextView tvQuestionSchoolName;

  @NonNull
  public final TextView tvQuestionTime;

  /**
   * Private, so bind is the only caller; rootView and rlContent arrive as the same reference.
   */
  private ActivityOtherUserQuestionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBG, @NonNull ImageView ivQuestionHead,
      @NonNull LinearLayout llQuestionContent, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rvData, @NonNull CommonToolbar toolBar,
      @NonNull TextView tvQuestionDetail, @NonNull TextView tvQuestionGradeName,
      @NonNull TextView tvQuestionName, @NonNull TextView tvQuestionSchoolName,
      @NonNull TextView tvQuestionTime) {
    this.rootView = rootView;
    this.ivBG = ivBG;
    this.ivQuestionHead = ivQuestionHead;
    this.llQuestionContent = llQuestionContent;
    this.rlContent = rlContent;
    this.rvData = rvData;
    this.toolBar = toolBar;
    this.tvQuestionDetail = tvQuestionDetail;
    this.tvQuestionGradeName = tvQuestionGradeName;
    this.tvQuestionName = tvQuestionName;
    this.tvQuestionSchoolName = tvQuestionSchoolName;
    this.tvQuestionTime = tvQuestionTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherUserQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherUserQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView below and not by the inflater; a true attachToParent with a
    // null parent throws NullPointerException there, before bind runs.
    View root = inflater.inflate(R.layout.activity_other_user_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherUserQuestionDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any lookup that returns null breaks out to the error at the end, so the return inside this
    // block runs only when every searched view was found.
    missingId: {
      id = R.id.ivBG;
      ImageView ivBG = rootView.findViewById(id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.ivQuestionHead;
      ImageView ivQuestionHead = rootView.findViewById(id);
      if (ivQuestionHead == null) {
        break missingId;
      }

      id = R.id.llQuestionContent;
      LinearLayout llQuestionContent = rootView.findViewById(id);
      if (llQuestionContent == null) {
        break missingId;
      }

      // No null check is needed here because rootView is NonNull; id keeps its previous value,
      // llQuestionContent, during this step, but it is only read after a break, so the error text
      // is unaffected.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // Lookups resume after the root cast, so if the root is not a RelativeLayout, the
      // ClassCastException above is raised before rvData and the views after it are searched.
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

      id = R.id.tvQuestionDetail;
      TextView tvQuestionDetail = rootView.findViewById(id);
      if (tvQuestionDetail == null) {
        break missingId;
      }

      id = R.id.tvQuestionGradeName;
      TextView tvQuestionGradeName = rootView.findViewById(id);
      if (tvQuestionGradeName == null) {
        break missingId;
      }

      id = R.id.tvQuestionName;
      TextView tvQuestionName = rootView.findViewById(id);
      if (tvQuestionName == null) {
        break missingId;
      }

      id = R.id.tvQuestionSchoolName;
      TextView tvQuestionSchoolName = rootView.findViewById(id);
      if (tvQuestionSchoolName == null) {
        break missingId;
      }

      id = R.id.tvQuestionTime;
      TextView tvQuestionTime = rootView.findViewById(id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts always succeed
      // together because they act on the same object.
      return new ActivityOtherUserQuestionDetailBinding((RelativeLayout) rootView, ivBG,
          ivQuestionHead, llQuestionContent, rlContent, rvData, toolBar, tvQuestionDetail,
          tvQuestionGradeName, tvQuestionName, tvQuestionSchoolName, tvQuestionTime);
    }
    // Reached only after a break; getResourceName gives the failing ID in package:type/entry form,
    // for example a name ending in id/rvData if the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
