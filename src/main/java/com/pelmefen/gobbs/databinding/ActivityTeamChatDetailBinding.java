/*
 * Maps twenty child views of the activity_team_chat_detail layout, under a ConstraintLayout root,
 * to final fields: three images, a member RecyclerView, an AndroidX Toolbar, fourteen text views
 * and a plain View. Both inflate overloads lead into bind. bind looks each id up in a fixed
 * sequence and builds the binding only when every lookup succeeds; otherwise it throws, naming the
 * first absent id. Fields are assigned once in the private constructor and never change, so a
 * binding stays tied to the one view tree it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityTeamChatDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the view under gv_photo must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView gvPhoto;

  @NonNull
  public final ImageView ivUserDetail;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RecyclerView rlvMember;

  @NonNull
  public final TextView teamChatHint;

  /**
   * Declared as the androidx Toolbar, so the tool_bar view here may be that class or any subclass
   * of it, MaterialToolbar included.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvExitTeam;

  @NonNull
  public final TextView tvGameDate;

  @NonNull
  public final TextView tvGameDetail;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTag;

  /**
   * Five fields, this one among them, use AppCompatTextView, so the views under their ids must be
   * that class or a subclass. The plain TextView fields accept any TextView.
   */
  @NonNull
  public final AppCompatTextView tvNotification;

  @NonNull
  public final AppCompatTextView tvNotificationLabel;

  @NonNull
  public final TextView tvShowMoreMember;

  @NonNull
  public final AppCompatTextView tvTeamChatMember;

  @NonNull
  public final TextView tvUserGrade;

  @NonNull
  public final AppCompatTextView tvUserNickname;

  @NonNull
  public final AppCompatTextView tvUserNicknameLabel;

  @NonNull
  public final TextView tvUserSchool;

  /**
   * Typed only as View, so a view of any type under view_line passes bind.
   */
  @NonNull
  public final View viewLine;

  private ActivityTeamChatDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gvPhoto, @NonNull ImageView ivUserDetail, @NonNull ImageView ivUserPhoto,
      @NonNull RecyclerView rlvMember, @NonNull TextView teamChatHint, @NonNull Toolbar toolBar,
      @NonNull TextView tvExitTeam, @NonNull TextView tvGameDate, @NonNull TextView tvGameDetail,
      @NonNull TextView tvGameName, @NonNull TextView tvGameTag,
      @NonNull AppCompatTextView tvNotification, @NonNull AppCompatTextView tvNotificationLabel,
      @NonNull TextView tvShowMoreMember, @NonNull AppCompatTextView tvTeamChatMember,
      @NonNull TextView tvUserGrade, @NonNull AppCompatTextView tvUserNickname,
      @NonNull AppCompatTextView tvUserNicknameLabel, @NonNull TextView tvUserSchool,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.gvPhoto = gvPhoto;
    this.ivUserDetail = ivUserDetail;
    this.ivUserPhoto = ivUserPhoto;
    this.rlvMember = rlvMember;
    this.teamChatHint = teamChatHint;
    this.toolBar = toolBar;
    this.tvExitTeam = tvExitTeam;
    this.tvGameDate = tvGameDate;
    this.tvGameDetail = tvGameDetail;
    this.tvGameName = tvGameName;
    this.tvGameTag = tvGameTag;
    this.tvNotification = tvNotification;
    this.tvNotificationLabel = tvNotificationLabel;
    this.tvShowMoreMember = tvShowMoreMember;
    this.tvTeamChatMember = tvTeamChatMember;
    this.tvUserGrade = tvUserGrade;
    this.tvUserNickname = tvUserNickname;
    this.tvUserNicknameLabel = tvUserNicknameLabel;
    this.tvUserSchool = tvUserSchool;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not generated against any container, and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; attachToParent set to true needs a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_team_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamChatDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id before its lookup, so a break carries the failing id out of the
    // block. For example, if the layout lacks tv_notification, eleven lookups succeed, the twelfth
    // breaks with id still set to tv_notification, and no later id is checked.
    missingId: {
      id = R.id.gv_photo;
      ImageView gvPhoto = rootView.findViewById(id);
      if (gvPhoto == null) {
        break missingId;
      }

      id = R.id.iv_user_detail;
      ImageView ivUserDetail = rootView.findViewById(id);
      if (ivUserDetail == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.rlv_member;
      RecyclerView rlvMember = rootView.findViewById(id);
      if (rlvMember == null) {
        break missingId;
      }

      id = R.id.team_chat_hint;
      TextView teamChatHint = rootView.findViewById(id);
      if (teamChatHint == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_exit_team;
      TextView tvExitTeam = rootView.findViewById(id);
      if (tvExitTeam == null) {
        break missingId;
      }

      id = R.id.tv_game_date;
      TextView tvGameDate = rootView.findViewById(id);
      if (tvGameDate == null) {
        break missingId;
      }

      id = R.id.tv_game_detail;
      TextView tvGameDetail = rootView.findViewById(id);
      if (tvGameDetail == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_tag;
      TextView tvGameTag = rootView.findViewById(id);
      if (tvGameTag == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      AppCompatTextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_label;
      AppCompatTextView tvNotificationLabel = rootView.findViewById(id);
      if (tvNotificationLabel == null) {
        break missingId;
      }

      id = R.id.tv_show_more_member;
      TextView tvShowMoreMember = rootView.findViewById(id);
      if (tvShowMoreMember == null) {
        break missingId;
      }

      id = R.id.tv_team_chat_member;
      AppCompatTextView tvTeamChatMember = rootView.findViewById(id);
      if (tvTeamChatMember == null) {
        break missingId;
      }

      id = R.id.tv_user_grade;
      TextView tvUserGrade = rootView.findViewById(id);
      if (tvUserGrade == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      AppCompatTextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname_label;
      AppCompatTextView tvUserNicknameLabel = rootView.findViewById(id);
      if (tvUserNicknameLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_school;
      TextView tvUserSchool = rootView.findViewById(id);
      if (tvUserSchool == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityTeamChatDetailBinding((ConstraintLayout) rootView, gvPhoto, ivUserDetail,
          ivUserPhoto, rlvMember, teamChatHint, toolBar, tvExitTeam, tvGameDate, tvGameDetail,
          tvGameName, tvGameTag, tvNotification, tvNotificationLabel, tvShowMoreMember,
          tvTeamChatMember, tvUserGrade, tvUserNickname, tvUserNicknameLabel, tvUserSchool,
          viewLine);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message;
    // the error surfaces as a NullPointerException rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
