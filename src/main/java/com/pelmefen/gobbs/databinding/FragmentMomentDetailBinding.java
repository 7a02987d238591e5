/*
 * Binds the views of the post-detail layout to typed fields, with a FrameLayout as the root. The
 * layout is either inflated through inflate or attached to an existing tree through bind. bind
 * finds 16 required children in order and throws on the first one that is missing, so every public
 * field of a returned instance is non-null. The fields cover the author row, the text, a photo
 * list, audio playback controls and an empty-state label.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.AudioWaveView;

public final class FragmentMomentDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * AudioWaveView is the app's own widget class, so this field exposes its full API rather than
   * just the View methods.
   */
  @NonNull
  public final AudioWaveView audioWaveView;

  /**
   * A FrameLayout in the layout, separate from the root FrameLayout; only the root is returned by
   * getRoot.
   */
  @NonNull
  public final FrameLayout flAudio;

  @NonNull
  public final ImageView ivAudioWave;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final LinearLayoutCompat llMoment;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvAudioPlayTime;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvMemoContent;

  @NonNull
  public final TextView tvMomentContent;

  @NonNull
  public final TextView tvMomentStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Private; bind is the single caller, and it passes only non-null views.
   */
  private FragmentMomentDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AudioWaveView audioWaveView, @NonNull FrameLayout flAudio,
      @NonNull ImageView ivAudioWave, @NonNull ImageView ivHead, @NonNull ImageView ivPlayState,
      @NonNull LinearLayoutCompat llMoment, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvAudioPlayTime, @NonNull TextView tvChat, @NonNull TextView tvEmpty,
      @NonNull TextView tvGradeName, @NonNull TextView tvMemoContent,
      @NonNull TextView tvMomentContent, @NonNull TextView tvMomentStatus, @NonNull TextView tvName,
      @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.flAudio = flAudio;
    this.ivAudioWave = ivAudioWave;
    this.ivHead = ivHead;
    this.ivPlayState = ivPlayState;
    this.llMoment = llMoment;
    this.rvPhoto = rvPhoto;
    this.tvAudioPlayTime = tvAudioPlayTime;
    this.tvChat = tvChat;
    this.tvEmpty = tvEmpty;
    this.tvGradeName = tvGradeName;
    this.tvMemoContent = tvMemoContent;
    this.tvMomentContent = tvMomentContent;
    this.tvMomentStatus = tvMomentStatus;
    this.tvName = tvName;
    this.tvSchoolName = tvSchoolName;
  }

  /**
   * The return type is narrowed to FrameLayout to match the cast that bind applies to the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the return value is the layout's own root even when a
    // parent is supplied for its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_moment_detail, parent, false);
    // Attaching requires a non-null parent; a null parent with true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root's subtree must contain all 16 ids, and the root must be a FrameLayout. Otherwise the
   * method throws rather than returning.
   */
  @NonNull
  public static FragmentMomentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, the error only ever names
      // the first of them.
      id = R.id.audioWaveView;
      AudioWaveView audioWaveView = rootView.findViewById(id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.fl_audio;
      FrameLayout flAudio = rootView.findViewById(id);
      if (flAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioWave;
      ImageView ivAudioWave = rootView.findViewById(id);
      if (ivAudioWave == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      ImageView ivPlayState = rootView.findViewById(id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ll_moment;
      LinearLayoutCompat llMoment = rootView.findViewById(id);
      if (llMoment == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvAudioPlayTime;
      TextView tvAudioPlayTime = rootView.findViewById(id);
      if (tvAudioPlayTime == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvGradeName;
      TextView tvGradeName = rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tvMemoContent;
      TextView tvMemoContent = rootView.findViewById(id);
      if (tvMemoContent == null) {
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

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a FrameLayout
      // fails with ClassCastException here, not with the missing-view error.
      return new FragmentMomentDetailBinding((FrameLayout) rootView, audioWaveView, flAudio,
          ivAudioWave, ivHead, ivPlayState, llMoment, rvPhoto, tvAudioPlayTime, tvChat, tvEmpty,
          tvGradeName, tvMemoContent, tvMomentContent, tvMomentStatus, tvName, tvSchoolName);
    }
    // id is the id from the failed lookup, because each step assigns it before searching. For
    // example, a missing tvChat reports R.id.tvChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
