/*
 * Wires the card holder's seventeen view fields to views found by id under a root view, and clears
 * them again on unbind. The constructor runs once per holder, and each findRequiredViewAsType
 * lookup throws if the id is not found under source or the view is not of the requested class; the
 * quoted field name is what that error reports. unbind works only once: it drops its own reference
 * before nulling the fields, so a second call finds no target and throws.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.AudioWaveView;

public class NowCardViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private NowCardViewAdapter.MyViewHolder target;

  public NowCardViewAdapter$MyViewHolder_ViewBinding(NowCardViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every id listed here must exist in the inflated item layout, or building the holder fails at
    // this point rather than later at bind time.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.rlEmptyMyselfNote = Utils.findRequiredViewAsType(source, R.id.rlEmptyMyselfNote, "field 'rlEmptyMyselfNote'", RelativeLayout.class);
    target.llHaveMyselfNote = Utils.findRequiredViewAsType(source, R.id.llHaveMyselfNote, "field 'llHaveMyselfNote'", LinearLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvMemoContent = Utils.findRequiredViewAsType(source, R.id.tvMemoContent, "field 'tvMemoContent'", TextView.class);
    target.llPlayAudio = Utils.findRequiredViewAsType(source, R.id.llPlayAudio, "field 'llPlayAudio'", LinearLayout.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tvVoiceTime, "field 'tvVoiceTime'", TextView.class);
    target.rlPlayAudio = Utils.findRequiredViewAsType(source, R.id.rlPlayAudio, "field 'rlPlayAudio'", RelativeLayout.class);
    target.ivPlayState = Utils.findRequiredViewAsType(source, R.id.ivPlayState, "field 'ivPlayState'", ImageView.class);
    target.ivAudioWave = Utils.findRequiredViewAsType(source, R.id.ivAudioWave, "field 'ivAudioWave'", ImageView.class);
    target.audioWaveView = Utils.findRequiredViewAsType(source, R.id.audioWaveView, "field 'audioWaveView'", AudioWaveView.class);
  }

  @Override
  public void unbind() {
    NowCardViewAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets any access to a holder field gives null, so the holder must not be bound
    // again once unbind has run.
    target.ivHead = null;
    target.tvFocus = null;
    target.mapView = null;
    target.rvPhoto = null;
    target.rlEmptyMyselfNote = null;
    target.llHaveMyselfNote = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvMemoContent = null;
    target.llPlayAudio = null;
    target.tvVoiceTime = null;
    target.rlPlayAudio = null;
    target.ivPlayState = null;
    target.ivAudioWave = null;
    target.audioWaveView = null;
  }
}
