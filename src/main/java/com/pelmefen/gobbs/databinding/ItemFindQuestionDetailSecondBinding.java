/*
 * Gives typed access to the fifteen children of the item_find_question_detail_second layout: two
 * ImageViews, two LinearLayouts, two RelativeLayouts and nine TextViews under a LinearLayout root.
 * Both inflate overloads create the tree and defer to bind, which resolves each child by id in
 * field order. A binding is built only when every lookup succeeds, and the first missing id ends
 * the search with an exception naming it. bind can also wrap a tree that was inflated elsewhere.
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

public final class ItemFindQuestionDetailSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFunction;

  /**
   * rlPhotoContent and rlPhotoCount are typed as RelativeLayout, so the views with those ids must
   * be RelativeLayouts, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlPhotoContent;

  @NonNull
  public final RelativeLayout rlPhotoCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvReplyAlert;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so a binding can only come from bind, after all fifteen views are
   * confirmed present.
   */
  private ItemFindQuestionDetailSecondBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivPhoto, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFunction, @NonNull RelativeLayout rlPhotoContent,
      @NonNull RelativeLayout rlPhotoCount, @NonNull TextView tvContent,
      @NonNull TextView tvGradeName, @NonNull TextView tvLeft, @NonNull TextView tvName,
      @NonNull TextView tvPhotoCount, @NonNull TextView tvReplyAlert, @NonNull TextView tvRight,
      @NonNull TextView tvSchoolName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPhoto = ivPhoto;
    this.llContent = llContent;
    this.llFunction = llFunction;
    this.rlPhotoContent = rlPhotoContent;
    this.rlPhotoCount = rlPhotoCount;
    this.tvContent = tvContent;
    this.tvGradeName = tvGradeName;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvPhotoCount = tvPhotoCount;
    this.tvReplyAlert = tvReplyAlert;
    this.tvRight = tvRight;
    this.tvSchoolName = tvSchoolName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindQuestionDetailSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand uses a null parent and no attachment, so the caller must add the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindQuestionDetailSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because the root is added by hand below. That keeps
    // bind working on the item's own root rather than on the parent.
    View root = inflater.inflate(R.layout.item_find_question_detail_second, parent, false);
    // A true attachToParent requires a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindQuestionDetailSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each step assigns id before its lookup, so at any break id names the view that failed. For
    // example, if the first eight views exist but tvLeft is missing, the message names tvLeft, and
    // tvName through tvTime are not searched.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llFunction;
      LinearLayout llFunction = rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.rlPhotoContent;
      // findViewById assigns to the declared RelativeLayout type, so an id bound to a different
      // view type fails here with a cast error instead of reaching the missing-view message.
      RelativeLayout rlPhotoContent = rootView.findViewById(id);
      if (rlPhotoContent == null) {
        break missingId;
      }

      id = R.id.rlPhotoCount;
      RelativeLayout rlPhotoCount = rootView.findViewById(id);
      if (rlPhotoCount == null) {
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

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvReplyAlert;
      TextView tvReplyAlert = rootView.findViewById(id);
      if (tvReplyAlert == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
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

      // All fifteen references are non-null at this point. The root must still be a LinearLayout
      // for the cast to succeed.
      return new ItemFindQuestionDetailSecondBinding((LinearLayout) rootView, ivHead, ivPhoto,
          llContent, llFunction, rlPhotoContent, rlPhotoCount, tvContent, tvGradeName, tvLeft,
          tvName, tvPhotoCount, tvReplyAlert, tvRight, tvSchoolName, tvTime);
    }
    // This line is reached only by a break, and getResourceName turns the last assigned id into a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
