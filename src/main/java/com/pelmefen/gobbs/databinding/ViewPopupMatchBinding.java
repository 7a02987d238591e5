/*
 * Binds the view_popup_match layout, whose root is a ConstraintLayout, to ten typed fields. The
 * fields cover a Button, an AppCompatImageButton, an AppCompatImageView, a LinearLayoutCompat and
 * six TextViews. Both inflate overloads create the view tree and pass its root to bind. bind looks
 * up each ID in turn and calls the private constructor only when all of them resolve. The field
 * types must match the classes declared in the layout, because findViewById's generic return is
 * assigned straight to these types. A mismatch fails at the assignment with ClassCastException
 * rather than with the missing-view exception.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ViewPopupMatchBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, the type bind casts the passed root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btChat;

  @NonNull
  public final AppCompatImageButton ibDelete;

  @NonNull
  public final AppCompatImageView ivUserPhoto;

  /**
   * Typed LinearLayoutCompat, so the ll_moment element must be that class or a subclass of it.
   */
  @NonNull
  public final LinearLayoutCompat llMoment;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvMomentContent;

  @NonNull
  public final TextView tvMomentStatus;

  @NonNull
  public final TextView tvSchoolDistance;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; bind is the sole caller and has already confirmed that all ten views are non-null.
   */
  private ViewPopupMatchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btChat,
      @NonNull AppCompatImageButton ibDelete, @NonNull AppCompatImageView ivUserPhoto,
      @NonNull LinearLayoutCompat llMoment, @NonNull TextView tvLabel, @NonNull TextView tvLabel2,
      @NonNull TextView tvMomentContent, @NonNull TextView tvMomentStatus,
      @NonNull TextView tvSchoolDistance, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btChat = btChat;
    this.ibDelete = ibDelete;
    this.ivUserPhoto = ivUserPhoto;
    this.llMoment = llMoment;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
    this.tvMomentContent = tvMomentContent;
    this.tvMomentStatus = tvMomentStatus;
    this.tvSchoolDistance = tvSchoolDistance;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams from a container, and the popup root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the ConstraintLayout root and not the
    // parent. That root is what bind needs to cast.
    View root = inflater.inflate(R.layout.view_popup_match, parent, false);
    // Requires a non-null parent when attaching, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached, if requested, before bind can throw.
    return bind(root);
  }

  @NonNull
  public static ViewPopupMatchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // The ten IDs are checked in declaration order and the search stops at the first null. If both
    // tv_label2 and tv_user_name are absent, for example, only tv_label2 is reported.
    missingId: {
      id = R.id.bt_chat;
      Button btChat = rootView.findViewById(id);
      if (btChat == null) {
        break missingId;
      }

      id = R.id.ib_delete;
      AppCompatImageButton ibDelete = rootView.findViewById(id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      AppCompatImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_moment;
      LinearLayoutCompat llMoment = rootView.findViewById(id);
      if (llMoment == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // tv_label2 maps to the field tvLabel2, keeping the digit at the end.
      id = R.id.tv_label2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_moment_content;
      TextView tvMomentContent = rootView.findViewById(id);
      if (tvMomentContent == null) {
        break missingId;
      }

      id = R.id.tv_moment_status;
      TextView tvMomentStatus = rootView.findViewById(id);
      if (tvMomentStatus == null) {
        break missingId;
      }

      id = R.id.tv_school_distance;
      TextView tvSchoolDistance = rootView.findViewById(id);
      if (tvSchoolDistance == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ConstraintLayout fails this
      // cast.
      return new ViewPopupMatchBinding((ConstraintLayout) rootView, btChat, ibDelete, ivUserPhoto,
          llMoment, tvLabel, tvLabel2, tvMomentContent, tvMomentStatus, tvSchoolDistance, tvUserName
          );
    }
    // Recovers the full name of the failing ID, such as one ending in id/bt_chat, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
