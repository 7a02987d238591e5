/*
 * Connects an EditPersonMemoActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. Clicks on the record frame, the play-state icon and
 * the delete-audio icon are routed to the activity's clickView. The one-argument constructor
 * searches the window's decor view, so the layout has to be in the window by then or the required
 * lookups throw. unbind reverses all of this and may run only once.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.AudioWaveView;
import com.pelmefen.gobbs.widget.CommonToolbar;

public class EditPersonMemoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and a second unbind call reads that null as
   * already cleared.
   */
  private EditPersonMemoActivity target;

  /**
   * The click views are kept only so unbind can remove their listeners.
   */
  private View rlRecordView;

  private View ivPlayStateView;

  /**
   * The delete icon has no activity field, so this is its only reference.
   */
  private View ivDeleteAudioView;

  public EditPersonMemoActivity_ViewBinding(EditPersonMemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonMemoActivity_ViewBinding(final EditPersonMemoActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    // The description string is used in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rlRecord, "field 'rlRecord' and method 'clickView'");
    target.rlRecord = Utils.castView(view, R.id.rlRecord, "field 'rlRecord'", FrameLayout.class);
    rlRecordView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.llPlayAudio = Utils.findRequiredViewAsType(source, R.id.llPlayAudio, "field 'llPlayAudio'", LinearLayout.class);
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
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvAudioPlayTime = Utils.findRequiredViewAsType(source, R.id.tvAudioPlayTime, "field 'tvAudioPlayTime'", TextView.class);
    // Only a click listener is bound here. No field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_delete_audio, "method 'clickView'");
    ivDeleteAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPersonMemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlRecord = null;
    target.llPlayAudio = null;
    target.ivPlayState = null;
    target.ivAudioWave = null;
    target.audioWaveView = null;
    target.rvPhoto = null;
    target.etContent = null;
    target.tvAudioPlayTime = null;

    // Removing the listeners breaks the anonymous listeners' hold on the activity, so views that
    // outlive the screen do not keep it alive.
    rlRecordView.setOnClickListener(null);
    rlRecordView = null;
    ivPlayStateView.setOnClickListener(null);
    ivPlayStateView = null;
    ivDeleteAudioView.setOnClickListener(null);
    ivDeleteAudioView = null;
  }
}
