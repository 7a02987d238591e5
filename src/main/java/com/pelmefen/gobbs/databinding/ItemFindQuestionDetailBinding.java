/*
 * Gives typed access to the ten children of the item_find_question_detail layout: an ImageView,
 * two LinearLayouts and seven TextViews under a LinearLayout root. inflate builds the tree from
 * the resource and optionally adds it to a parent, then passes it to bind. bind resolves every
 * child by id in a fixed order and builds the binding only once all ten are found. Callers that
 * already hold the inflated root, such as a recycled row, can call bind directly.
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
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemFindQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final TextView tvAskQuestion;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument is non-null.
   */
  private ItemFindQuestionDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFunction,
      @NonNull TextView tvAskQuestion, @NonNull TextView tvContent, @NonNull TextView tvFollow,
      @NonNull TextView tvGradeName, @NonNull TextView tvName, @NonNull TextView tvSchoolName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.llFunction = llFunction;
    this.tvAskQuestion = tvAskQuestion;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvSchoolName = tvSchoolName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes a null parent and false, so the root is neither attached nor given layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. Attaching is done separately
    // below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_find_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindQuestionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups follow field order and stop at the first miss. If ivHead, llContent and llFunction
    // are found but tvAskQuestion is absent, id holds R.id.tvAskQuestion at the break, and the six
    // later lookups never run.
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

      id = R.id.llFunction;
      LinearLayout llFunction = rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.tvAskQuestion;
      TextView tvAskQuestion = rootView.findViewById(id);
      if (tvAskQuestion == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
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

      // The root must be a LinearLayout, since the cast runs only after every child has been
      // found.
      return new ItemFindQuestionDetailBinding((LinearLayout) rootView, ivHead, llContent,
          llFunction, tvAskQuestion, tvContent, tvFollow, tvGradeName, tvName, tvSchoolName,
          tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message
    // identifies the view. This line is reached only through a break, when id holds the failing
    // lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
