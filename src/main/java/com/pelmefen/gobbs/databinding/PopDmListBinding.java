/*
 * Binds pop_dm_list, a ConstraintLayout holding a dismiss image, a send-DM image and a
 * RecyclerView, to typed fields. inflate inflates the layout and optionally attaches it, then bind
 * finds all three children in a fixed order and stops at the first one missing.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class PopDmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivSendDM;

  @NonNull
  public final RecyclerView rvData;

  private PopDmListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivSendDM, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivSendDM = ivSendDM;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but attached separately, so the root gets LayoutParams suited to the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_dm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDmListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order ivDismiss, ivSendDM, rvData. If two are missing, only the first
      // one in that order is reported.
      id = R.id.ivDismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ivSendDM;
      ImageView ivSendDM = rootView.findViewById(id);
      if (ivSendDM == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      return new PopDmListBinding((ConstraintLayout) rootView, ivDismiss, ivSendDM, rvData);
    }
    // getResourceName turns the int ID into its package:type/name form, so the exception message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
