/*
 * Wraps the fragment_share_impress layout. inflate builds the view tree from the layout resource
 * and hands it to bind. bind looks up seven required child views by id and stores them, with the
 * FrameLayout root, in final fields. Callers either inflate a new tree or bind an existing one,
 * and either way get the views directly. getRoot gives the top-level FrameLayout, to return from a
 * fragment or add to a parent.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class FragmentShareImpressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgPhoto;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUserName;

  private FragmentShareImpressBinding(@NonNull FrameLayout rootView, @NonNull View bgPhoto,
      @NonNull ConstraintLayout clCode, @NonNull ImageView ivQrCode, @NonNull ImageView ivUserPhoto,
      @NonNull LinearLayout llCode, @NonNull TextView tvSave, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bgPhoto = bgPhoto;
    this.clCode = clCode;
    this.ivQrCode = ivQrCode;
    this.ivUserPhoto = ivUserPhoto;
    this.llCode = llCode;
    this.tvSave = tvSave;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareImpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareImpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is passed only so the root's layout
    // params are built for that container; attaching is done below by hand. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_share_impress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareImpressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view that was
    // not found; e.g. if bg_photo exists but cl_code does not, the block stops at the second check
    // and the message names cl_code.
    missingId: {
      id = R.id.bg_photo;
      View bgPhoto = rootView.findViewById(id);
      if (bgPhoto == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = rootView.findViewById(id);
      if (clCode == null) {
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

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the bound view is not a FrameLayout, so bind
      // only accepts the root of this layout.
      return new FragmentShareImpressBinding((FrameLayout) rootView, bgPhoto, clCode, ivQrCode,
          ivUserPhoto, llCode, tvSave, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
