/*
 * Gives typed access to the item_secret layout: a ConstraintLayout root with a CardView, two
 * ImageViews and eight TextViews. Callers inflate the layout through an inflate overload, or hand
 * an existing view to bind. Either way, bind finds all eleven children by ID in
 * constructor-argument order. If every child is found, bind builds the binding. Otherwise it
 * throws a NullPointerException naming the first ID that was not found, so a returned binding
 * never holds null fields.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemSecretBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrise;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopicTitle;

  private ItemSecretBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView ivHead, @NonNull ImageView ivPhoto, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvGradeName, @NonNull TextView tvName,
      @NonNull TextView tvPrise, @NonNull TextView tvSchoolName, @NonNull TextView tvTime,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.card = card;
    this.ivHead = ivHead;
    this.ivPhoto = ivPhoto;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvPrise = tvPrise;
    this.tvSchoolName = tvSchoolName;
    this.tvTime = tvTime;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecretBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which gives the same result as passing null and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without receiving the root. The root is added to it only
    // on the next line, and only on request.
    View root = inflater.inflate(R.layout.item_secret, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecretBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before the null check. Breaking out leaves id set to the
    // failed view. For example, a missing tvPrise stops binding after seven successful lookups and
    // reports tvPrise.
    missingId: {
      id = R.id.card;
      CardView card = (CardView) rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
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

      id = R.id.tvPrise;
      TextView tvPrise = (TextView) rootView.findViewById(id);
      if (tvPrise == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = (TextView) rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = (TextView) rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemSecretBinding((ConstraintLayout) rootView, card, ivHead, ivPhoto, tvComment,
          tvContent, tvGradeName, tvName, tvPrise, tvSchoolName, tvTime, tvTopicTitle);
    }
    // getResourceName converts the stored numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
