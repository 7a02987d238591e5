/*
 * Gives typed access to the ten child views of the follow item layout used in the question box,
 * whose root is a LinearLayout. The inflate overloads create the view tree and hand its root to
 * bind. bind looks up every child by ID in declaration order and builds the binding only when all
 * ten are present. The first absent view ends the lookups and raises a NullPointerException naming
 * its ID. Each call produces an independent binding, and nothing is shared between instances.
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
 * Instances are immutable: the private constructor stores the views once, and bind is its only
 * caller, so no field of a built binding is null.
 */
public final class ItemQuestionMyBoxFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvSchoolName;

  private ItemQuestionMyBoxFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvContent, @NonNull TextView tvGradeName, @NonNull TextView tvName,
      @NonNull TextView tvNums, @NonNull TextView tvReply, @NonNull TextView tvReplyContent,
      @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.rlHead = rlHead;
    this.tvContent = tvContent;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvNums = tvNums;
    this.tvReply = tvReply;
    this.tvReplyContent = tvReplyContent;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionMyBoxFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionMyBoxFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is always the layout root that bind
    // expects. The optional attach is done by addView below, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_my_box_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionMyBoxFollowBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this labeled block, skipping the return, while
    // id keeps the ID that was being looked up.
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

      id = R.id.tvNums;
      TextView tvNums = rootView.findViewById(id);
      if (tvNums == null) {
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

      // The root is cast only after all ten lookups succeed, so a missing child is reported before
      // a wrong root type would throw ClassCastException.
      return new ItemQuestionMyBoxFollowBinding((LinearLayout) rootView, ivHead, llContent, rlHead,
          tvContent, tvGradeName, tvName, tvNums, tvReply, tvReplyContent, tvSchoolName);
    }
    // For example, a layout without tvNums yields "Missing required view with ID:
    // com.pelmefen.gobbs:id/tvNums".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
