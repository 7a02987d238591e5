/*
 * Binds popup_question_detail, a RelativeLayout whose content area is the root itself, with
 * delete, dismiss, forbid, cancel-forbid and share TextViews, to typed fields. inflate builds the
 * tree and delegates to bind. bind takes rlContent from the root by cast, then looks up the five
 * TextViews in order and throws on the first missing one. rlContent and getRoot() therefore return
 * the same RelativeLayout.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

/**
 * 问题详情弹窗
 */
public final class PopupQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCancelForbid;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvForbid;

  @NonNull
  public final TextView tvShare;

  private PopupQuestionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCancelForbid,
      @NonNull TextView tvDel, @NonNull TextView tvDismiss, @NonNull TextView tvForbid,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvCancelForbid = tvCancelForbid;
    this.tvDel = tvDel;
    this.tvDismiss = tvDismiss;
    this.tvForbid = tvForbid;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, root layout attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the LayoutParams match it, but attaching is done by addView below. A
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.popup_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQuestionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No findViewById and no null check here: rlContent is the root cast to RelativeLayout, so
      // only the five TextViews can trigger the missing-view error.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tvCancelForbid;
      TextView tvCancelForbid = rootView.findViewById(id);
      if (tvCancelForbid == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = rootView.findViewById(id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvForbid;
      TextView tvForbid = rootView.findViewById(id);
      if (tvForbid == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      return new PopupQuestionDetailBinding((RelativeLayout) rootView, rlContent, tvCancelForbid,
          tvDel, tvDismiss, tvForbid, tvShare);
    }
    // id holds the last ID tried. For example, if tvDel is missing, id is R.id.tvDel, and
    // tvDismiss and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
