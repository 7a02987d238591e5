/*
 * Turns the popup_record layout into an object holding typed references to its LinearLayout root
 * and eleven id'd child views. Both inflate overloads end in bind, which can also be called on a
 * view inflated elsewhere. bind looks up each view in a fixed order and calls the private
 * constructor only after every lookup succeeds, so no field of a returned instance is null. A
 * missing view ends in a NullPointerException that names its resource.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class PopupRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final AppCompatImageView ivPlayState;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final RelativeLayout rlDel;

  @NonNull
  public final RelativeLayout rlPlayRecord;

  @NonNull
  public final TextView tvAudioPlayTime;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after all of its null checks.
   */
  private PopupRecordBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivDismiss,
      @NonNull AppCompatImageView ivPlayState, @NonNull AppCompatImageView ivState,
      @NonNull LinearLayout llFunction, @NonNull LinearLayout llPlay,
      @NonNull RelativeLayout rlDel, @NonNull RelativeLayout rlPlayRecord,
      @NonNull TextView tvAudioPlayTime, @NonNull TextView tvFinish, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivPlayState = ivPlayState;
    this.ivState = ivState;
    this.llFunction = llFunction;
    this.llPlay = llPlay;
    this.rlDel = rlDel;
    this.rlPlayRecord = rlPlayRecord;
    this.tvAudioPlayTime = tvAudioPlayTime;
    this.tvFinish = tvFinish;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams of its type for the root. Attaching is left false and
    // done by addView instead, so the inflater returns the layout's own root, which is what bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.popup_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; reaching the return
    // means all eleven views were found.
    missingId: {
      id = R.id.ivDismiss;
      AppCompatImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      AppCompatImageView ivPlayState = rootView.findViewById(id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ivState;
      AppCompatImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.llFunction;
      LinearLayout llFunction = rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.llPlay;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.rlDel;
      RelativeLayout rlDel = rootView.findViewById(id);
      if (rlDel == null) {
        break missingId;
      }

      id = R.id.rlPlayRecord;
      RelativeLayout rlPlayRecord = rootView.findViewById(id);
      if (rlPlayRecord == null) {
        break missingId;
      }

      id = R.id.tvAudioPlayTime;
      TextView tvAudioPlayTime = rootView.findViewById(id);
      if (tvAudioPlayTime == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new PopupRecordBinding((LinearLayout) rootView, ivDismiss, ivPlayState, ivState,
          llFunction, llPlay, rlDel, rlPlayRecord, tvAudioPlayTime, tvFinish, tvState, tvTime);
    }
    // id still holds the failed lookup. If ivDismiss is found but ivPlayState is not,
    // ivPlayState's id was the last assigned and getResourceName gives its full resource name.
    // Lookups after it are skipped, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
