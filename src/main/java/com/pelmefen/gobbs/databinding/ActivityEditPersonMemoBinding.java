/*
 * Collects the eleven views of the activity_edit_person_memo layout, including the AudioWaveView
 * and CommonToolbar widgets, into a binding rooted at a LinearLayout. Inflation and binding are
 * split. inflate only creates the tree and optionally attaches it, while bind performs every
 * lookup and either returns a complete binding or throws. Because all fields are final and set
 * once in the private constructor, a binding stays tied to the one view tree it was built from.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.AudioWaveView;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public final class ActivityEditPersonMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioWaveView audioWaveView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAudioWave;

  @NonNull
  public final ImageView ivDeleteAudio;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final LinearLayout llPlayAudio;

  @NonNull
  public final FrameLayout rlRecord;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final CommonToolbar toolBar;

  @NonNull
  public final TextView tvAudioPlayTime;

  @NonNull
  public final TextView tvLimitCount;

  /**
   * Several parameters share a type, such as the three ImageViews, so a swapped argument in bind's
   * return would still compile; the order there must match this list.
   */
  private ActivityEditPersonMemoBinding(@NonNull LinearLayout rootView,
      @NonNull AudioWaveView audioWaveView, @NonNull EditText etContent,
      @NonNull ImageView ivAudioWave, @NonNull ImageView ivDeleteAudio,
      @NonNull ImageView ivPlayState, @NonNull LinearLayout llPlayAudio,
      @NonNull FrameLayout rlRecord, @NonNull RecyclerView rvPhoto, @NonNull CommonToolbar toolBar,
      @NonNull TextView tvAudioPlayTime, @NonNull TextView tvLimitCount) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.etContent = etContent;
    this.ivAudioWave = ivAudioWave;
    this.ivDeleteAudio = ivDeleteAudio;
    this.ivPlayState = ivPlayState;
    this.llPlayAudio = llPlayAudio;
    this.rlRecord = rlRecord;
    this.rvPhoto = rvPhoto;
    this.toolBar = toolBar;
    this.tvAudioPlayTime = tvAudioPlayTime;
    this.tvLimitCount = tvLimitCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from inflation and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false even when attachToParent is true, so the call returns the
    // layout root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_edit_person_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonMemoBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // The labelled block replaces nested ifs: a break skips the constructor call and lands on the
    // throw that follows the block.
    missingId: {
      id = R.id.audioWaveView;
      AudioWaveView audioWaveView = (AudioWaveView) rootView.findViewById(id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivAudioWave;
      ImageView ivAudioWave = (ImageView) rootView.findViewById(id);
      if (ivAudioWave == null) {
        break missingId;
      }

      id = R.id.iv_delete_audio;
      ImageView ivDeleteAudio = (ImageView) rootView.findViewById(id);
      if (ivDeleteAudio == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      ImageView ivPlayState = (ImageView) rootView.findViewById(id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.llPlayAudio;
      LinearLayout llPlayAudio = (LinearLayout) rootView.findViewById(id);
      if (llPlayAudio == null) {
        break missingId;
      }

      id = R.id.rlRecord;
      // rlRecord is cast to FrameLayout, but the lookup checks only for null, so a view of another
      // class under R.id.rlRecord throws ClassCastException.
      FrameLayout rlRecord = (FrameLayout) rootView.findViewById(id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = (RecyclerView) rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CommonToolbar toolBar = (CommonToolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvAudioPlayTime;
      TextView tvAudioPlayTime = (TextView) rootView.findViewById(id);
      if (tvAudioPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_limit_count;
      TextView tvLimitCount = (TextView) rootView.findViewById(id);
      if (tvLimitCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so no field of the new binding is null.
      return new ActivityEditPersonMemoBinding((LinearLayout) rootView, audioWaveView, etContent,
          ivAudioWave, ivDeleteAudio, ivPlayState, llPlayAudio, rlRecord, rvPhoto, toolBar,
          tvAudioPlayTime, tvLimitCount);
    }
    // id holds the first missing view. For example, it is R.id.iv_delete_audio when audioWaveView,
    // etContent and ivAudioWave were found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
