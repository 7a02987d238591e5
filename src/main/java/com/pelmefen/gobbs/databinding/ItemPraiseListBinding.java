/*
 * Gives typed access to the six child views of the praise-list item layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up each child by ID in a fixed order and builds the binding only if every lookup returns a view.
 * If any view is absent, it throws with the resource name of the first missing ID. Callers that
 * already hold an inflated view can call bind directly.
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
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

/**
 * Every field is final and is set once by the private constructor, and only bind calls that
 * constructor after all lookups succeed, so no field of a built binding is null.
 */
public final class ItemPraiseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTime;

  private ItemPraiseListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivPraise, @NonNull TextView tvGradeName, @NonNull TextView tvName,
      @NonNull TextView tvSchoolName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPraise = ivPraise;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvSchoolName = tvSchoolName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPraiseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater derives no layout params from a container and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to generate layout
    // params. Attaching happens through addView below, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_praise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPraiseListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so on break the error names the first
    // missing view, e.g. "com.pelmefen.gobbs:id/ivHead".
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPraise;
      ImageView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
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

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
      // only after all six lookups pass.
      return new ItemPraiseListBinding((ConstraintLayout) rootView, ivHead, ivPraise, tvGradeName,
          tvName, tvSchoolName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
