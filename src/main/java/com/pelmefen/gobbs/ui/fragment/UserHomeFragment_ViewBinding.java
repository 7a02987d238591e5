/*
 * Connects a UserHomeFragment to its inflated layout: it stores views in the fragment's fields and
 * hooks click handling to six of them. Every click listener forwards to the fragment's single
 * clickView method, which has to tell the sources apart by the view it receives. The binder keeps
 * its own references to the clickable views so that unbind() can detach their listeners after
 * nulling the fragment's fields. unbind() may be called once only.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.AudioWaveView;
import com.pelmefen.gobbs.view.widget.ParentRecycleView;

public class UserHomeFragment_ViewBinding implements Unbinder {
  private UserHomeFragment target;

  /**
   * These six references exist only so unbind() can remove the listeners. tvCreateNowView is kept
   * even though the fragment has no field for that view.
   */
  private View llMemoView;
  private View ivPlayStateView;
  private View tvMoreNowView;
  private View ivMemoRightView;
  private View tvGoMemoView;
  private View tvCreateNowView;

  /**
   * target is final because the anonymous listeners below capture it and call clickView on it.
   */
  public UserHomeFragment_ViewBinding(final UserHomeFragment target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", ParentRecycleView.class);
    target.llCreateNow = Utils.findRequiredViewAsType(source, R.id.ll_create_now, "field 'llCreateNow'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.user_mapview, "field 'mapView'", MapView.class);
    // A view that needs both a field and a listener is found with findRequiredView and cast
    // separately, so the same View object can take the listener. The message names both the field
    // and the method so a missing id can be traced.
    view = Utils.findRequiredView(source, R.id.ll_memo, "field 'llMemo' and method 'clickView'");
    target.llMemo = Utils.castView(view, R.id.ll_memo, "field 'llMemo'", LinearLayout.class);
    llMemoView = view;
    // The debouncing listener drops further clicks until the click it just accepted has been
    // handled on the main thread, so fast double taps do not call clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Same pattern as ll_memo: required lookup, cast into the field, keep the view for unbind,
    // forward clicks to clickView.
    view = Utils.findRequiredView(source, R.id.ivPlayState, "field 'ivPlayState' and method 'clickView'");
    target.ivPlayState = Utils.castView(view, R.id.ivPlayState, "field 'ivPlayState'", ImageView.class);
    ivPlayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The following plain views have no listeners, so a single typed lookup is enough.
    target.ivAudioWave = Utils.findRequiredViewAsType(source, R.id.ivAudioWave, "field 'ivAudioWave'", ImageView.class);
    target.audioWaveView = Utils.findRequiredViewAsType(source, R.id.audioWaveView, "field 'audioWaveView'", AudioWaveView.class);
    target.rvMemoPhoto = Utils.findRequiredViewAsType(source, R.id.rvMemoPhoto, "field 'rvMemoPhoto'", RecyclerView.class);
    target.tvNowLocateName = Utils.findRequiredViewAsType(source, R.id.tvNowLocateName, "field 'tvNowLocateName'", TextView.class);
    target.llHaveMemo = Utils.findRequiredViewAsType(source, R.id.llHaveMemo, "field 'llHaveMemo'", LinearLayout.class);
    target.tvMemoContent = Utils.findRequiredViewAsType(source, R.id.tvMemoContent, "field 'tvMemoContent'", TextView.class);
    target.llPlayAudio = Utils.findRequiredViewAsType(source, R.id.llPlayAudio, "field 'llPlayAudio'", FrameLayout.class);
    target.tvAudioPlayTime = Utils.findRequiredViewAsType(source, R.id.tvAudioPlayTime, "field 'tvAudioPlayTime'", TextView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    // tv_more_now, ivMemoRight and tv_go_momo are bound the same way as ll_memo. The id tv_go_momo
    // is spelled this way in the resources and maps to the field tvGoMemo.
    view = Utils.findRequiredView(source, R.id.tv_more_now, "field 'tvMoreNow' and method 'clickView'");
    target.tvMoreNow = Utils.castView(view, R.id.tv_more_now, "field 'tvMoreNow'", TextView.class);
    tvMoreNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMemoRight, "field 'ivMemoRight' and method 'clickView'");
    target.ivMemoRight = Utils.castView(view, R.id.ivMemoRight, "field 'ivMemoRight'", ImageView.class);
    ivMemoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_momo, "field 'tvGoMemo' and method 'clickView'");
    target.tvGoMemo = Utils.castView(view, R.id.tv_go_momo, "field 'tvGoMemo'", TextView.class);
    tvGoMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.flNow = Utils.findRequiredViewAsType(source, R.id.fl_now, "field 'flNow'", FrameLayout.class);
    // tv_create_now gets a listener but no fragment field, so only the binder holds a reference to
    // it.
    view = Utils.findRequiredView(source, R.id.tv_create_now, "method 'clickView'");
    tvCreateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything means a repeated unbind() throws instead of touching
    // fields a second time.
    this.target = null;

    target.rvData = null;
    target.llCreateNow = null;
    target.mapView = null;
    target.llMemo = null;
    target.ivPlayState = null;
    target.ivAudioWave = null;
    target.audioWaveView = null;
    target.rvMemoPhoto = null;
    target.tvNowLocateName = null;
    target.llHaveMemo = null;
    target.tvMemoContent = null;
    target.llPlayAudio = null;
    target.tvAudioPlayTime = null;
    target.tvNewsTitle = null;
    target.tvMoreNow = null;
    target.ivMemoRight = null;
    target.tvGoMemo = null;
    target.flNow = null;

    // Setting each listener to null releases the anonymous listener that captured target. The held
    // view reference is then cleared so the binder keeps no views either.
    llMemoView.setOnClickListener(null);
    llMemoView = null;
    ivPlayStateView.setOnClickListener(null);
    ivPlayStateView = null;
    tvMoreNowView.setOnClickListener(null);
    tvMoreNowView = null;
    ivMemoRightView.setOnClickListener(null);
    ivMemoRightView = null;
    tvGoMemoView.setOnClickListener(null);
    tvGoMemoView = null;
    tvCreateNowView.setOnClickListener(null);
    tvCreateNowView = null;
  }
}
