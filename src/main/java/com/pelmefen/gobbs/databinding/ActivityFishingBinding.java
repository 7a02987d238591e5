/*
 * Binds the fishing screen's layout, rooted at a ConstraintLayout, to eleven typed view fields: a
 * button, an input field, an image, a list, a toolbar and several text views. inflate builds the
 * tree from R.layout.activity_fishing and passes it to bind. bind checks each ID in declaration
 * order and builds the binding only when all eleven are present. Callers then read the views
 * straight from the fields, and getRoot gives the top-level view to attach.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityFishingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btGoFish;

  /**
   * Held as a TextView: the view under bt_my_fish must be a TextView or a subclass, and callers
   * get only TextView methods on it without a further cast.
   */
  @NonNull
  public final TextView btMyFish;

  /**
   * Typed as AppCompatEditText, so bind's assignment cast needs the view at et_input to be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivChange;

  @NonNull
  public final RecyclerView rlvHint;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvHintLabel;

  @NonNull
  public final TextView tvInputLabel;

  @NonNull
  public final AppCompatTextView tvShareFish;

  @NonNull
  public final TextView tvSumUnread;

  @NonNull
  public final AppCompatTextView tvTargetSex;

  private ActivityFishingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btGoFish,
      @NonNull TextView btMyFish, @NonNull AppCompatEditText etInput,
      @NonNull AppCompatImageView ivChange, @NonNull RecyclerView rlvHint, @NonNull Toolbar toolBar,
      @NonNull TextView tvHintLabel, @NonNull TextView tvInputLabel,
      @NonNull AppCompatTextView tvShareFish, @NonNull TextView tvSumUnread,
      @NonNull AppCompatTextView tvTargetSex) {
    this.rootView = rootView;
    this.btGoFish = btGoFish;
    this.btMyFish = btMyFish;
    this.etInput = etInput;
    this.ivChange = ivChange;
    this.rlvHint = rlvHint;
    this.toolBar = toolBar;
    this.tvHintLabel = tvHintLabel;
    this.tvInputLabel = tvInputLabel;
    this.tvShareFish = tvShareFish;
    this.tvSumUnread = tvSumUnread;
    this.tvTargetSex = tvTargetSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFishingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no parent-derived layout parameters and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, then adds the root itself only if
    // attachToParent is true; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_fishing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFishingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves it on the absent view; a layout
      // lacking only iv_change passes the first three lookups and breaks with id equal to
      // R.id.iv_change, skipping the remaining seven.
      id = R.id.bt_go_fish;
      Button btGoFish = rootView.findViewById(id);
      if (btGoFish == null) {
        break missingId;
      }

      id = R.id.bt_my_fish;
      TextView btMyFish = rootView.findViewById(id);
      if (btMyFish == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_change;
      AppCompatImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.rlv_hint;
      RecyclerView rlvHint = rootView.findViewById(id);
      if (rlvHint == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_hint_label;
      TextView tvHintLabel = rootView.findViewById(id);
      if (tvHintLabel == null) {
        break missingId;
      }

      id = R.id.tv_input_label;
      TextView tvInputLabel = rootView.findViewById(id);
      if (tvInputLabel == null) {
        break missingId;
      }

      id = R.id.tv_share_fish;
      AppCompatTextView tvShareFish = rootView.findViewById(id);
      if (tvShareFish == null) {
        break missingId;
      }

      id = R.id.tv_sum_unread;
      TextView tvSumUnread = rootView.findViewById(id);
      if (tvSumUnread == null) {
        break missingId;
      }

      id = R.id.tv_target_sex;
      AppCompatTextView tvTargetSex = rootView.findViewById(id);
      if (tvTargetSex == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast requires the root passed
      // to bind to be a ConstraintLayout.
      return new ActivityFishingBinding((ConstraintLayout) rootView, btGoFish, btMyFish, etInput,
          ivChange, rlvHint, toolBar, tvHintLabel, tvInputLabel, tvShareFish, tvSumUnread,
          tvTargetSex);
    }
    // Gives a readable name, such as "com.pelmefen.gobbs:id/tv_target_sex", for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
