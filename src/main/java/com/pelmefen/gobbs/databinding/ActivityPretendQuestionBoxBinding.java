/*
 * Holds typed references to the ten child views of activity_pretend_question_box and to its
 * RelativeLayout root. Instances come only from bind, which callers reach either directly with an
 * inflated root or through the two inflate methods. bind rejects a tree that lacks any of the ten
 * IDs. Once a binding is built, its public final fields can be read without null checks.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityPretendQuestionBoxBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to RelativeLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveShare;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after confirming that each of the ten children exists.
   */
  private ActivityPretendQuestionBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etIntroduce, @NonNull ImageView ivBG, @NonNull ImageView ivClose,
      @NonNull ImageView ivHead, @NonNull LinearLayout llTop, @NonNull TextView tvAlert,
      @NonNull TextView tvChange, @NonNull TextView tvSave, @NonNull TextView tvSaveShare,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.etIntroduce = etIntroduce;
    this.ivBG = ivBG;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.llTop = llTop;
    this.tvAlert = tvAlert;
    this.tvChange = tvChange;
    this.tvSave = tvSave;
    this.tvSaveShare = tvSaveShare;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPretendQuestionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attachment, which leaves the caller to place
    // getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPretendQuestionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, and parent, when given, only
    // supplies layout params. addView then attaches the root when asked, which needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.activity_pretend_question_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPretendQuestionBoxBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing ID can still be named after a break.
    int id;
    // Lookups run in a fixed order and stop at the first null. Each found view must match the
    // class it is cast to, or a ClassCastException is thrown before any message is built.
    missingId: {
      id = R.id.etIntroduce;
      EditText etIntroduce = (EditText) rootView.findViewById(id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.ivBG;
      ImageView ivBG = (ImageView) rootView.findViewById(id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = (TextView) rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = (TextView) rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSaveShare;
      TextView tvSaveShare = (TextView) rootView.findViewById(id);
      if (tvSaveShare == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityPretendQuestionBoxBinding((RelativeLayout) rootView, etIntroduce, ivBG,
          ivClose, ivHead, llTop, tvAlert, tvChange, tvSave, tvSaveShare, tvUserName);
    }
    // Example: with ivClose absent, the lookups of etIntroduce and ivBG pass and id is left at
    // R.id.ivClose. The exception then reports that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
