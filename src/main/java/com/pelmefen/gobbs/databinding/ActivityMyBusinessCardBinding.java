/*
 * Binds the business-card screen's layout into typed, final fields so callers can reach its nine
 * child views without looking them up. Both inflate overloads load activity_my_business_card and
 * pass its root to bind. bind finds each child by id in a fixed order and fails on the first one
 * that is absent. A finished object holds the root and the nine references and never reassigns
 * them.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityMyBusinessCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgPhoto;

  @NonNull
  public final TextView ivCardSave;

  @NonNull
  public final TextView ivCardScan;

  @NonNull
  public final TextView ivCardShare;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, and only after every lookup there has returned a
   * non-null view.
   */
  private ActivityMyBusinessCardBinding(@NonNull ConstraintLayout rootView, @NonNull View bgPhoto,
      @NonNull TextView ivCardSave, @NonNull TextView ivCardScan, @NonNull TextView ivCardShare,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivUserPhoto, @NonNull LinearLayout llCode,
      @NonNull Toolbar toolBar, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bgPhoto = bgPhoto;
    this.ivCardSave = ivCardSave;
    this.ivCardScan = ivCardScan;
    this.ivCardShare = ivCardShare;
    this.ivQrCode = ivQrCode;
    this.ivUserPhoto = ivUserPhoto;
    this.llCode = llCode;
    this.toolBar = toolBar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached for the caller to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. If it were true, LayoutInflater would return the
    // parent rather than the layout's own root, and bind would search and cast the wrong view. A
    // given parent still supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_my_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBusinessCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it still holds the id of the view that was
    // not found.
    int id;
    // Any missing child breaks out of this labeled block to the throw below. Reaching the return
    // means all nine were found.
    missingId: {
      id = R.id.bg_photo;
      View bgPhoto = rootView.findViewById(id);
      if (bgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_card_save;
      TextView ivCardSave = rootView.findViewById(id);
      if (ivCardSave == null) {
        break missingId;
      }

      id = R.id.iv_card_scan;
      TextView ivCardScan = rootView.findViewById(id);
      if (ivCardScan == null) {
        break missingId;
      }

      id = R.id.iv_card_share;
      TextView ivCardShare = rootView.findViewById(id);
      if (ivCardShare == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not a ConstraintLayout.
      return new ActivityMyBusinessCardBinding((ConstraintLayout) rootView, bgPhoto, ivCardSave,
          ivCardScan, ivCardShare, ivQrCode, ivUserPhoto, llCode, toolBar, tvUserName);
    }
    // Example: if iv_qr_code is absent, id still equals R.id.iv_qr_code and the three later
    // lookups are skipped. The message then ends with that id's full resource name, in the form
    // package:id/iv_qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
