/*
 * Gives typed access to the sixteen child views of the R.layout.item_love tree under a
 * ConstraintLayout root. These are two CardViews, four ImageViews, a FrameLayout, a RecyclerView,
 * an ExpandableTextView from the com.ctetin library, six TextViews and one AppCompatTextView. The
 * inflate overloads build the tree and pass it to bind, which resolves each child by id in turn
 * and only then calls the private constructor. The first failed lookup ends the walk with a
 * NullPointerException naming that id. The fields are final and set once, so a holder stays tied
 * to the tree it was bound to.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelmefen.gobbs.R;

public final class ItemLoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdOnlyOne;

  @NonNull
  public final CardView cdVideo;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivOnlyOne;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Declared as FrameLayout, so the view under R.id.rlPhoto must be a FrameLayout or a subclass,
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlPhoto;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Typed as the library's ExpandableTextView, so callers reach its own methods without casting;
   * the view under tvContent must be of that class.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final TextView tvVisible;

  /**
   * Private: instances exist only through bind, after all sixteen lookups have returned non-null.
   */
  private ItemLoveBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdOnlyOne,
      @NonNull CardView cdVideo, @NonNull ImageView ivLeft, @NonNull ImageView ivOnlyOne,
      @NonNull ImageView ivRight, @NonNull ImageView ivVideo, @NonNull FrameLayout rlPhoto,
      @NonNull RecyclerView rvPhoto, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvGradeName, @NonNull TextView tvMessage, @NonNull TextView tvPraise,
      @NonNull TextView tvSchoolName, @NonNull TextView tvShare, @NonNull AppCompatTextView tvUserName,
      @NonNull TextView tvVisible) {
    this.rootView = rootView;
    this.cdOnlyOne = cdOnlyOne;
    this.cdVideo = cdVideo;
    this.ivLeft = ivLeft;
    this.ivOnlyOne = ivOnlyOne;
    this.ivRight = ivRight;
    this.ivVideo = ivVideo;
    this.rlPhoto = rlPhoto;
    this.rvPhoto = rvPhoto;
    this.tvContent = tvContent;
    this.tvGradeName = tvGradeName;
    this.tvMessage = tvMessage;
    this.tvPraise = tvPraise;
    this.tvSchoolName = tvSchoolName;
    this.tvShare = tvShare;
    this.tvUserName = tvUserName;
    this.tvVisible = tvVisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets the check below do any attaching; a given parent still shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.item_love, parent, false);
    // A null parent with attachToParent true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the lookups cover the same tree
    // either way.
    return bind(root);
  }

  @NonNull
  public static ItemLoveBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it names exactly the child that was not found.
    int id;
    // Any failed check breaks out of this labeled block and skips the constructor, landing on the
    // throw below.
    missingId: {
      // Lookups run in field order. For example, in a tree missing only tvPraise, the first eleven
      // lookups succeed, the twelfth breaks with id equal to R.id.tvPraise, and the last four are
      // never tried.
      id = R.id.cdOnlyOne;
      CardView cdOnlyOne = (CardView) rootView.findViewById(id);
      if (cdOnlyOne == null) {
        break missingId;
      }

      id = R.id.cdVideo;
      CardView cdVideo = (CardView) rootView.findViewById(id);
      if (cdVideo == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivOnlyOne;
      ImageView ivOnlyOne = (ImageView) rootView.findViewById(id);
      if (ivOnlyOne == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rlPhoto;
      FrameLayout rlPhoto = (FrameLayout) rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = (RecyclerView) rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView tvContent = (ExpandableTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      TextView tvGradeName = (TextView) rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = (TextView) rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = (TextView) rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_visible;
      TextView tvVisible = (TextView) rootView.findViewById(id);
      if (tvVisible == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after every child was found.
      return new ItemLoveBinding((ConstraintLayout) rootView, cdOnlyOne, cdVideo, ivLeft, ivOnlyOne,
          ivRight, ivVideo, rlPhoto, rvPhoto, tvContent, tvGradeName, tvMessage, tvPraise,
          tvSchoolName, tvShare, tvUserName, tvVisible);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
