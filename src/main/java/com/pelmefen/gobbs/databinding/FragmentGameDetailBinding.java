/*
 * Binds the fragment_game_detail layout into a holder with one public field per view. Under its
 * CardView root are a ConstraintLayout, a map view, a member list, an image view, many text views
 * and two plain views. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up all twenty-one child views by id in a fixed order and stops at the first missing
 * one, throwing with its resource name. A returned holder therefore always has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.pelmefen.gobbs.R;

public final class FragmentGameDetailBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind's cast makes it a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout found by id under the root, separate from the CardView root itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivGamePublisherPhoto;

  /**
   * Typed as TextureMapView, so the view with id mapView must be of that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextureMapView mapView;

  /**
   * Only the list view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rlvMember;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGameContentTag;

  /**
   * Some text fields are typed AppCompatTextView and others TextView. An AppCompatTextView field
   * needs the inflated view to be an AppCompatTextView, otherwise the assignment in bind throws
   * ClassCastException.
   */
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

  /**
   * viewLine and viewMap are typed as plain View, so a view of any class with those ids satisfies
   * bind.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMap;

  /**
   * Private, with one parameter per field; bind is its only caller and passes the views in
   * declaration order.
   */
  private FragmentGameDetailBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivGamePublisherPhoto, @NonNull TextureMapView mapView,
      @NonNull RecyclerView rlvMember, @NonNull TextView tvDesc,
      @NonNull TextView tvGameContentTag, @NonNull AppCompatTextView tvGameDate,
      @NonNull AppCompatTextView tvGameDateLabel, @NonNull AppCompatTextView tvGameDescription,
      @NonNull AppCompatTextView tvGameMember, @NonNull AppCompatTextView tvGameMemberLabel,
      @NonNull AppCompatTextView tvGameName, @NonNull TextView tvGamePublishSchool,
      @NonNull TextView tvGamePublisherGrade, @NonNull AppCompatTextView tvGamePublisherLabel,
      @NonNull AppCompatTextView tvGamePublisherName, @NonNull AppCompatTextView tvGameSignLabel,
      @NonNull TextView tvRemark, @NonNull TextView tvState, @NonNull View viewLine,
      @NonNull View viewMap) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivGamePublisherPhoto = ivGamePublisherPhoto;
    this.mapView = mapView;
    this.rlvMember = rlvMember;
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
    this.viewLine = viewLine;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind received, not a new view.
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the card is inflated with no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the card itself. A given parent only
    // supplies layout parameters until addView attaches the card, and that step needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds the one that failed. The
    // checks follow field order, so if tv_remark and view_map are both missing, the message names
    // tv_remark.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_game_publisher_photo;
      ImageView ivGamePublisherPhoto = rootView.findViewById(id);
      if (ivGamePublisherPhoto == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The lookup result is cast to the local's type on assignment, so a view with this id of
      // another class throws here rather than returning null.
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rlv_member;
      RecyclerView rlvMember = rootView.findViewById(id);
      if (rlvMember == null) {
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

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_map;
      View viewMap = rootView.findViewById(id);
      if (viewMap == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root cast requires the layout's top
      // element to be a CardView, or it throws ClassCastException.
      return new FragmentGameDetailBinding((CardView) rootView, clRoot, ivGamePublisherPhoto,
          mapView, rlvMember, tvDesc, tvGameContentTag, tvGameDate, tvGameDateLabel,
          tvGameDescription, tvGameMember, tvGameMemberLabel, tvGameName, tvGamePublishSchool,
          tvGamePublisherGrade, tvGamePublisherLabel, tvGamePublisherName, tvGameSignLabel, tvRemark,
          tvState, viewLine, viewMap);
    }
    // getResourceName maps the failing id to its full name, in the form package:id/name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
