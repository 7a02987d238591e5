/*
 * Binds the game-detail layout, rooted at a ConstraintLayout, to twenty-three typed view fields,
 * including a MapView, a member list, a sign-state switch and many text views. The inflate methods
 * create the tree from R.layout.activity_game_detail and pass it to bind. bind finds each child by
 * ID in declaration order and builds the binding only when none is missing. The class holds only
 * these references: it sets no listeners, text or map options, so the code that holds the binding
 * does all of that.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.pelmefen.gobbs.R;

public final class ActivityGameDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGamePublisherPhoto;

  /**
   * Only stored; nothing in this class calls any method of the MapView.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rlvMember;

  /**
   * Typed as SwitchCompat, so the view at switch_sign_state must be that class or a subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final SwitchCompat switchSignState;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGameContentTag;

  @NonNull
  public final AppCompatTextView tvGameDate;

  @NonNull
  public final AppCompatTextView tvGameDateLabel;

  @NonNull
  public final AppCompatTextView tvGameDescription;

  @NonNull
  public final AppCompatTextView tvGameMember;

  @NonNull
  public final AppCompatTextView tvGameMemberLabel;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final TextView tvGamePublishSchool;

  @NonNull
  public final TextView tvGamePublisherGrade;

  @NonNull
  public final AppCompatTextView tvGamePublisherLabel;

  @NonNull
  public final AppCompatTextView tvGamePublisherName;

  @NonNull
  public final AppCompatTextView tvGameSignLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final AppCompatTextView tvStatusLabel;

  /**
   * viewLine and viewMap are held as plain View, so callers get only base View methods on them,
   * such as visibility or click listeners, without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMap;

  /**
   * Takes the twenty-four references in the order bind supplies them; many parameters share a
   * type, so swapping two TextView arguments would compile but point fields at the wrong views.
   */
  private ActivityGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGamePublisherPhoto, @NonNull MapView mapView,
      @NonNull RecyclerView rlvMember, @NonNull SwitchCompat switchSignState,
      @NonNull Toolbar toolBar, @NonNull TextView tvDesc, @NonNull TextView tvGameContentTag,
      @NonNull AppCompatTextView tvGameDate, @NonNull AppCompatTextView tvGameDateLabel,
      @NonNull AppCompatTextView tvGameDescription, @NonNull AppCompatTextView tvGameMember,
      @NonNull AppCompatTextView tvGameMemberLabel, @NonNull AppCompatTextView tvGameName,
      @NonNull TextView tvGamePublishSchool, @NonNull TextView tvGamePublisherGrade,
      @NonNull AppCompatTextView tvGamePublisherLabel,
      @NonNull AppCompatTextView tvGamePublisherName, @NonNull AppCompatTextView tvGameSignLabel,
      @NonNull TextView tvRemark, @NonNull TextView tvState,
      @NonNull AppCompatTextView tvStatusLabel, @NonNull View viewLine, @NonNull View viewMap) {
    this.rootView = rootView;
    this.ivGamePublisherPhoto = ivGamePublisherPhoto;
    this.mapView = mapView;
    this.rlvMember = rlvMember;
    this.switchSignState = switchSignState;
    this.toolBar = toolBar;
    this.tvDesc = tvDesc;
    this.tvGameContentTag = tvGameContentTag;
    this.tvGameDate = tvGameDate;
    this.tvGameDateLabel = tvGameDateLabel;
    this.tvGameDescription = tvGameDescription;
    this.tvGameMember = tvGameMember;
    this.tvGameMemberLabel = tvGameMemberLabel;
    this.tvGameName = tvGameName;
    this.tvGamePublishSchool = tvGamePublishSchool;
    this.tvGamePublisherGrade = tvGamePublisherGrade;
    this.tvGamePublisherLabel = tvGamePublisherLabel;
    this.tvGamePublisherName = tvGamePublisherName;
    this.tvGameSignLabel = tvGameSignLabel;
    this.tvRemark = tvRemark;
    this.tvState = tvState;
    this.tvStatusLabel = tvStatusLabel;
    this.viewLine = viewLine;
    this.viewMap = viewMap;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout through a narrowed override of the
   * ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned unattached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters during inflation; the add happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched; because it is assigned before each lookup, it still holds the
    // failing ID when control breaks out of the block.
    int id;
    // Any break from this block skips the return and falls to the error code after it; with all
    // twenty-three views present, the return inside ends the method.
    missingId: {
      // The cast to each field type happens at the assignment from the generic findViewById, so a
      // view of the wrong class throws ClassCastException here rather than reaching the missing-ID
      // error.
      id = R.id.iv_game_publisher_photo;
      ImageView ivGamePublisherPhoto = rootView.findViewById(id);
      if (ivGamePublisherPhoto == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rlv_member;
      RecyclerView rlvMember = rootView.findViewById(id);
      if (rlvMember == null) {
        break missingId;
      }

      id = R.id.switch_sign_state;
      SwitchCompat switchSignState = rootView.findViewById(id);
      if (switchSignState == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_content_tag;
      TextView tvGameContentTag = rootView.findViewById(id);
      if (tvGameContentTag == null) {
        break missingId;
      }

      id = R.id.tv_game_date;
      AppCompatTextView tvGameDate = rootView.findViewById(id);
      if (tvGameDate == null) {
        break missingId;
      }

      id = R.id.tv_game_date_label;
      AppCompatTextView tvGameDateLabel = rootView.findViewById(id);
      if (tvGameDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_game_description;
      AppCompatTextView tvGameDescription = rootView.findViewById(id);
      if (tvGameDescription == null) {
        break missingId;
      }

      id = R.id.tv_game_member;
      AppCompatTextView tvGameMember = rootView.findViewById(id);
      if (tvGameMember == null) {
        break missingId;
      }

      id = R.id.tv_game_member_label;
      AppCompatTextView tvGameMemberLabel = rootView.findViewById(id);
      if (tvGameMemberLabel == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      AppCompatTextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_publish_school;
      TextView tvGamePublishSchool = rootView.findViewById(id);
      if (tvGamePublishSchool == null) {
        break missingId;
      }

      id = R.id.tv_game_publisher_grade;
      TextView tvGamePublisherGrade = rootView.findViewById(id);
      if (tvGamePublisherGrade == null) {
        break missingId;
      }

      id = R.id.tv_game_publisher_label;
      AppCompatTextView tvGamePublisherLabel = rootView.findViewById(id);
      if (tvGamePublisherLabel == null) {
        break missingId;
      }

      id = R.id.tv_game_publisher_name;
      AppCompatTextView tvGamePublisherName = rootView.findViewById(id);
      if (tvGamePublisherName == null) {
        break missingId;
      }

      id = R.id.tv_game_sign_label;
      AppCompatTextView tvGameSignLabel = rootView.findViewById(id);
      if (tvGameSignLabel == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_status_label;
      AppCompatTextView tvStatusLabel = rootView.findViewById(id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The last check: a layout holding every view except view_map passes twenty-two lookups and
      // breaks here with id equal to R.id.view_map.
      id = R.id.view_map;
      View viewMap = rootView.findViewById(id);
      if (viewMap == null) {
        break missingId;
      }

      // Only reached with all twenty-three children found; the cast throws ClassCastException if
      // the root handed to bind is not a ConstraintLayout.
      return new ActivityGameDetailBinding((ConstraintLayout) rootView, ivGamePublisherPhoto,
          mapView, rlvMember, switchSignState, toolBar, tvDesc, tvGameContentTag, tvGameDate,
          tvGameDateLabel, tvGameDescription, tvGameMember, tvGameMemberLabel, tvGameName,
          tvGamePublishSchool, tvGamePublisherGrade, tvGamePublisherLabel, tvGamePublisherName,
          tvGameSignLabel, tvRemark, tvState, tvStatusLabel, viewLine, viewMap);
    }
    // Turns the integer ID into its full name, for example "com.pelmefen.gobbs:id/view_map", so the
    // failure points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the ID of the lookup that failed, and no binding with
    // a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
