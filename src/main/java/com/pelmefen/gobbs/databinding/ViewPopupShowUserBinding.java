/*
 * Exposes typed references to the view_popup_show_user layout: three AppCompatImageViews and four
 * TextViews under a ConstraintLayout root. inflate builds the layout and feeds its root to bind.
 * bind resolves the seven IDs in a fixed order and constructs the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ViewPopupShowUserBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its ConstraintLayout type depends on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChangeLabel;

  @NonNull
  public final AppCompatImageView ivLeftHead;

  @NonNull
  public final AppCompatImageView ivRightHead;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances arise only from bind, with every view already verified non-null.
   */
  private ViewPopupShowUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChangeLabel, @NonNull AppCompatImageView ivLeftHead,
      @NonNull AppCompatImageView ivRightHead, @NonNull TextView tvLeftName,
      @NonNull TextView tvRightName, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChangeLabel = ivChangeLabel;
    this.ivLeftHead = ivLeftHead;
    this.ivRightHead = ivRightHead;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupShowUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the popup standalone: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupShowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the popup root itself. Passing parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_popup_show_user, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view is detected here, after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewPopupShowUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // The IDs in this layout mix styles, and field names follow each ID. iv_change_label becomes
    // ivChangeLabel, while ivLeftHead and tvSend are used unchanged.
    missingId: {
      id = R.id.iv_change_label;
      AppCompatImageView ivChangeLabel = rootView.findViewById(id);
      if (ivChangeLabel == null) {
        break missingId;
      }

      id = R.id.ivLeftHead;
      AppCompatImageView ivLeftHead = rootView.findViewById(id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.ivRightHead;
      AppCompatImageView ivRightHead = rootView.findViewById(id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.tvLeftName;
      TextView tvLeftName = rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      TextView tvRightName = rootView.findViewById(id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // tv_title is snake_case even though the neighbouring IDs are camelCase, so both forms must
      // stay as the layout declares them.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires a ConstraintLayout root.
      return new ViewPopupShowUserBinding((ConstraintLayout) rootView, ivChangeLabel, ivLeftHead,
          ivRightHead, tvLeftName, tvRightName, tvSend, tvTitle);
    }
    // Converts the failing numeric ID into its full package:id/entry name, such as one ending in
    // id/tvRightName, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
