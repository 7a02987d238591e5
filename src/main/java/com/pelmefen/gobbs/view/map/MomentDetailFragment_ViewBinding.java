/*
 * Connects MomentDetailFragment to its inflated layout. The constructor looks up each view field
 * by its ID and wires the avatar, chat button and play button to clickView. unbind later clears
 * every field and detaches those three listeners, and it works only once per binding.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.AudioWaveView;

public class MomentDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks the binding as already cleared.
   */
  private MomentDetailFragment target;

  /**
   * ivHeadView, tvChatView and ivPlayStateView keep the three clickable views so unbind can remove
   * their listeners after the fragment fields are nulled.
   */
  private View ivHeadView;

  private View tvChatView;

  private View ivPlayStateView;

  @UiThread
  public MomentDetailFragment_ViewBinding(final MomentDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the ID, with the description naming the field
    // and method for the error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'clickView'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // Each click passes through ButterKnife's debouncing listener, which filters rapid repeat
    // clicks before calling clickView with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChat, "field 'tvChat' and method 'clickView'");
    target.tvChat = Utils.castView(view, R.id.tvChat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvMemoContent = Utils.findRequiredViewAsType(source, R.id.tvMemoContent, "field 'tvMemoContent'", TextView.class);
    target.flAudio = Utils.findRequiredViewAsType(source, R.id.fl_audio, "field 'flAudio'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivPlayState, "field 'ivPlayState' and method 'clickView'");
    target.ivPlayState = Utils.castView(view, R.id.ivPlayState, "field 'ivPlayState'", ImageView.class);
    ivPlayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ivAudioWave = Utils.findRequiredViewAsType(source, R.id.ivAudioWave, "field 'ivAudioWave'", ImageView.class);
    target.audioWaveView = Utils.findRequiredViewAsType(source, R.id.audioWaveView, "field 'audioWaveView'", AudioWaveView.class);
    target.tvAudioPlayTime = Utils.findRequiredViewAsType(source, R.id.tvAudioPlayTime, "field 'tvAudioPlayTime'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.llMoment = Utils.findRequiredViewAsType(source, R.id.ll_moment, "field 'llMoment'", LinearLayoutCompat.class);
    target.tvMomentStatus = Utils.findRequiredViewAsType(source, R.id.tv_moment_status, "field 'tvMomentStatus'", TextView.class);
    target.tvMomentContent = Utils.findRequiredViewAsType(source, R.id.tv_moment_content, "field 'tvMomentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentDetailFragment target = this.target;
    // A second call throws instead of silently nulling fields that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvChat = null;
    target.tvEmpty = null;
    target.tvMemoContent = null;
    target.flAudio = null;
    target.ivPlayState = null;
    target.ivAudioWave = null;
    target.audioWaveView = null;
    target.tvAudioPlayTime = null;
    target.rvPhoto = null;
    target.llMoment = null;
    target.tvMomentStatus = null;
    target.tvMomentContent = null;

    // Removing the listeners drops their reference to the fragment along with the stored views.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    ivPlayStateView.setOnClickListener(null);
    ivPlayStateView = null;
  }
}
