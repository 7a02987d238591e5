/*
 * Binds the memo editing screen's views to fields of an EditPersonMemoActivity and sends clicks on
 * three of them to the target's clickView method. The constructor looks up each view in the source
 * hierarchy, casts it and stores it in the target. It also keeps the three clickable views in its
 * own fields. unbind later nulls every target field and detaches those three listeners. The
 * binding works only once: after unbind the target reference is gone, and a second call throws.
 */
package com.pelmefen.gobbs.view.user;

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
import com.pelmefen.gobbs.view.widget.AudioWaveView;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public class EditPersonMemoActivity_ViewBinding implements Unbinder {
  private EditPersonMemoActivity target;

  private View rlRecordView;

  private View ivPlayStateView;

  private View deleteAudioView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set or the required
   * lookups throw.
   */
  public EditPersonMemoActivity_ViewBinding(EditPersonMemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonMemoActivity_ViewBinding(final EditPersonMemoActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    View view;
    // The view is looked up once and used for both the field and the listener; the description
    // string is what the thrown exception names if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.rlRecord, "field 'rlRecord' and method 'clickView'");
    target.rlRecord = Utils.castView(view, R.id.rlRecord, "field 'rlRecord'", FrameLayout.class);
    // Kept only so unbind can remove this listener later.
    rlRecordView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the one
    // just taken, so a quick double tap reaches clickView once.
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
    target.tvLimitCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_count, "field 'tvLimitCount'", TextView.class);
    // The delete icon has no field on the target, so this binding holds its only reference, which
    // unbind uses to clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_audio, "method 'clickView'");
    deleteAudioView = view;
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
    // The first call nulls this.target just below, so a second call fails here.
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
    target.tvLimitCount = null;

    // Detaching the listeners stops later taps from calling clickView on a target whose view
    // fields are now null.
    rlRecordView.setOnClickListener(null);
    rlRecordView = null;
    ivPlayStateView.setOnClickListener(null);
    ivPlayStateView = null;
    deleteAudioView.setOnClickListener(null);
    deleteAudioView = null;
  }
}
