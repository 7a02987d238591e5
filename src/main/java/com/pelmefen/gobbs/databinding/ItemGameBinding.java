/*
 * Holds typed references to the twelve child views of the R.layout.item_game tree and to its
 * ConstraintLayout root, so callers use fields instead of repeated lookups. Both inflate overloads
 * build the tree from that layout and pass it to bind. bind finds every child by id in a fixed
 * order and creates an instance only when all of them are found; otherwise it throws
 * NullPointerException naming the first id it missed. The constructor is private, so bind is the
 * only way to get an instance, and all fields are final, so the references never change
 * afterwards.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemGameBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot, which is what the
   * ViewBinding contract hands out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ImageView ivGoLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RecyclerView rlvMember;

  @NonNull
  public final TextView tvGameContentTag;

  @NonNull
  public final TextView tvGameDateTag;

  @NonNull
  public final AppCompatTextView tvGameDescription;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final TextView tvLocationDescribe;

  @NonNull
  public final TextView tvLocationRemark;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvSignStatus;

  private ItemGameBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLocation,
      @NonNull ImageView ivGoLocation, @NonNull ImageView ivLocation,
      @NonNull RecyclerView rlvMember, @NonNull TextView tvGameContentTag,
      @NonNull TextView tvGameDateTag, @NonNull AppCompatTextView tvGameDescription,
      @NonNull AppCompatTextView tvGameName, @NonNull TextView tvLocationDescribe,
      @NonNull TextView tvLocationRemark, @NonNull TextView tvMember, @NonNull TextView tvSignStatus) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.ivGoLocation = ivGoLocation;
    this.ivLocation = ivLocation;
    this.rlvMember = rlvMember;
    this.tvGameContentTag = tvGameContentTag;
    this.tvGameDateTag = tvGameDateTag;
    this.tvGameDescription = tvGameDescription;
    this.tvGameName = tvGameName;
    this.tvLocationDescribe = tvLocationDescribe;
    this.tvLocationRemark = tvLocationRemark;
    this.tvMember = tvMember;
    this.tvSignStatus = tvSignStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below; a non-null parent still lets the inflater build
    // proper LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means the returned fields point into the tree that now sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // A break from this labeled block skips the constructor call and jumps straight to the error
    // path, so the twelve checks need no nesting.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, in a tree lacking
      // iv_location the first two lookups succeed, id equals R.id.iv_location at the break, and
      // only that id is reported, even if later views are missing too.
      id = R.id.cl_location;
      ConstraintLayout clLocation = (ConstraintLayout) rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.iv_go_location;
      ImageView ivGoLocation = (ImageView) rootView.findViewById(id);
      if (ivGoLocation == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = (ImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rlv_member;
      RecyclerView rlvMember = (RecyclerView) rootView.findViewById(id);
      if (rlvMember == null) {
        break missingId;
      }

      id = R.id.tv_game_content_tag;
      TextView tvGameContentTag = (TextView) rootView.findViewById(id);
      if (tvGameContentTag == null) {
        break missingId;
      }

      id = R.id.tv_game_date_tag;
      TextView tvGameDateTag = (TextView) rootView.findViewById(id);
      if (tvGameDateTag == null) {
        break missingId;
      }

      id = R.id.tv_game_description;
      AppCompatTextView tvGameDescription = (AppCompatTextView) rootView.findViewById(id);
      if (tvGameDescription == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      AppCompatTextView tvGameName = (AppCompatTextView) rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_location_describe;
      TextView tvLocationDescribe = (TextView) rootView.findViewById(id);
      if (tvLocationDescribe == null) {
        break missingId;
      }

      id = R.id.tv_location_remark;
      TextView tvLocationRemark = (TextView) rootView.findViewById(id);
      if (tvLocationRemark == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = (TextView) rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = (TextView) rootView.findViewById(id);
      if (tvSignStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all the child lookups have passed.
      return new ItemGameBinding((ConstraintLayout) rootView, clLocation, ivGoLocation, ivLocation,
          rlvMember, tvGameContentTag, tvGameDateTag, tvGameDescription, tvGameName,
          tvLocationDescribe, tvLocationRemark, tvMember, tvSignStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
