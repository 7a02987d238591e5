/*
 * Binds the fragment_user_home layout, whose root is a SmartRefreshLayout, to thirteen public view
 * fields: an AudioWaveView, image views, linear and frame layouts, a ParentRecycleView, a
 * RecyclerView and text views. inflate creates the tree and hands it to bind, which resolves each
 * child by id in a fixed order. The refresh layout is not looked up but taken from the root. The
 * binding is returned only if every lookup succeeds; otherwise a NullPointerException names the
 * first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.AudioWaveView;
import com.pelmefen.gobbs.view.widget.ParentRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentUserHomeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * bind requires the view with id audioWaveView to be an AudioWaveView, and the one with id
   * rvData to be a ParentRecycleView; any other class fails the assignment with
   * ClassCastException.
   */
  @NonNull
  public final AudioWaveView audioWaveView;

  @NonNull
  public final ImageView ivAudioWave;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final LinearLayout llCreateMemo;

  @NonNull
  public final LinearLayout llHaveMemo;

  @NonNull
  public final FrameLayout llPlayAudio;

  /**
   * Holds the same instance as rootView, so getRoot() and refreshLayout can be used
   * interchangeably.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ParentRecycleView rvData;

  @NonNull
  public final RecyclerView rvMemoPhoto;

  @NonNull
  public final TextView tvAudioPlayTime;

  @NonNull
  public final TextView tvMemoContent;

  @NonNull
  public final TextView tvMemoLabel;

  @NonNull
  public final TextView tvNewsTitle;

  private FragmentUserHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AudioWaveView audioWaveView, @NonNull ImageView ivAudioWave,
      @NonNull ImageView ivPlayState, @NonNull LinearLayout llCreateMemo,
      @NonNull LinearLayout llHaveMemo, @NonNull FrameLayout llPlayAudio,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ParentRecycleView rvData,
      @NonNull RecyclerView rvMemoPhoto, @NonNull TextView tvAudioPlayTime,
      @NonNull TextView tvMemoContent, @NonNull TextView tvMemoLabel,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.ivAudioWave = ivAudioWave;
    this.ivPlayState = ivPlayState;
    this.llCreateMemo = llCreateMemo;
    this.llHaveMemo = llHaveMemo;
    this.llPlayAudio = llPlayAudio;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.rvMemoPhoto = rvMemoPhoto;
    this.tvAudioPlayTime = tvAudioPlayTime;
    this.tvMemoContent = tvMemoContent;
    this.tvMemoLabel = tvMemoLabel;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false gives the root layout params for that container while
    // keeping root as the SmartRefreshLayout that bind casts. The addView below attaches it only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so leaving the block with break leaves id on
    // the view that was not found.
    missingId: {
      id = R.id.audioWaveView;
      AudioWaveView audioWaveView = rootView.findViewById(id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.ivAudioWave;
      ImageView ivAudioWave = rootView.findViewById(id);
      if (ivAudioWave == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      ImageView ivPlayState = rootView.findViewById(id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ll_create_memo;
      LinearLayout llCreateMemo = rootView.findViewById(id);
      if (llCreateMemo == null) {
        break missingId;
      }

      id = R.id.llHaveMemo;
      LinearLayout llHaveMemo = rootView.findViewById(id);
      if (llHaveMemo == null) {
        break missingId;
      }

      id = R.id.llPlayAudio;
      FrameLayout llPlayAudio = rootView.findViewById(id);
      if (llPlayAudio == null) {
        break missingId;
      }

      // The refresh layout is the root view itself
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The search resumes after the root cast. A root of another type would already have thrown
      // ClassCastException instead of the missing-view error.
      id = R.id.rvData;
      ParentRecycleView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rvMemoPhoto;
      RecyclerView rvMemoPhoto = rootView.findViewById(id);
      if (rvMemoPhoto == null) {
        break missingId;
      }

      id = R.id.tvAudioPlayTime;
      TextView tvAudioPlayTime = rootView.findViewById(id);
      if (tvAudioPlayTime == null) {
        break missingId;
      }

      id = R.id.tvMemoContent;
      TextView tvMemoContent = rootView.findViewById(id);
      if (tvMemoContent == null) {
        break missingId;
      }

      // For example, if every view up to tvMemoContent exists but tv_memo_label is absent, the
      // block exits here with id = R.id.tv_memo_label and the exception reports that name.
      id = R.id.tv_memo_label;
      TextView tvMemoLabel = rootView.findViewById(id);
      if (tvMemoLabel == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // refreshLayout and the first argument are both rootView, so the constructor stores one
      // SmartRefreshLayout twice.
      return new FragmentUserHomeBinding((SmartRefreshLayout) rootView, audioWaveView, ivAudioWave,
          ivPlayState, llCreateMemo, llHaveMemo, llPlayAudio, refreshLayout, rvData, rvMemoPhoto,
          tvAudioPlayTime, tvMemoContent, tvMemoLabel, tvNewsTitle);
    }
    // getResourceName yields a name like com.pelmefen.gobbs:id/tvNewsTitle, so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
