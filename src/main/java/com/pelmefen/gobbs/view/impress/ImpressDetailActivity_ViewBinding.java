/*
 * Binds ImpressDetailActivity to its layout. The constructor looks up each view by id, stores most
 * of them in the activity's fields, and routes clicks on five views (user photo, praise, send,
 * input and more praise) to the activity's single clickView method. unbind reverses this: it
 * clears every field and detaches every listener. One binding serves one activity instance.
 * Construct it after the content view is set, and call unbind at most once.
 */
package com.pelmefen.gobbs.view.impress;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder so the caller can release the views later. target stays
 * non-null from construction until unbind, and unbind uses that as its "already cleared" flag.
 */
public class ImpressDetailActivity_ViewBinding implements Unbinder {
  private ImpressDetailActivity target;

  /**
   * Each clickable view is kept here as well as in the activity. Send, input and more praise have
   * no activity field, so these references are the only way unbind can remove their listeners.
   */
  private View viewIvUserPhoto;

  private View viewTvPraise;

  private View viewTvSend;

  private View viewTvInput;

  private View viewIvMorePraise;

  /**
   * Uses the window's decor view as the search root. The activity's layout must already be
   * inflated, because findRequiredView throws IllegalStateException when an id is not found.
   */
  public ImpressDetailActivity_ViewBinding(ImpressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImpressDetailActivity_ViewBinding(final ImpressDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_impress, "field 'toolBar'", Toolbar.class);
    target.refreshImpress = Utils.findRequiredViewAsType(source, R.id.refresh_impress, "field 'refreshImpress'", SmartRefreshLayout.class);
    // A view that is both a field and a click target is found once and then cast. A type mismatch
    // is therefore reported under the field's name.
    view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto' and method 'clickView'");
    target.ivUserPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    viewIvUserPhoto = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls clickView only
    // once. Every listener forwards the clicked view itself, so clickView must tell the cases
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_use_name, "field 'tvUserName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvImpressContent = Utils.findRequiredViewAsType(source, R.id.tv_impress_content, "field 'tvImpressContent'", TextView.class);
    target.ivPhotoFrom = Utils.findRequiredViewAsType(source, R.id.iv_photo_from, "field 'ivPhotoFrom'", ImageView.class);
    target.tvNameFrom = Utils.findRequiredViewAsType(source, R.id.tv_name_from, "field 'tvNameFrom'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'clickView'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    viewTvPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.flPraise = Utils.findRequiredViewAsType(source, R.id.fl_praise, "field 'flPraise'", FrameLayout.class);
    target.rlvPraise = Utils.findRequiredViewAsType(source, R.id.rlv_praise, "field 'rlvPraise'", RecyclerView.class);
    target.llHotComment = Utils.findRequiredViewAsType(source, R.id.ll_hot_comment, "field 'llHotComment'", LinearLayout.class);
    target.tvHotComment = Utils.findRequiredViewAsType(source, R.id.tv_hot_comment, "field 'tvHotComment'", TextView.class);
    target.rlvHotComment = Utils.findRequiredViewAsType(source, R.id.rlv_hot_comment, "field 'rlvHotComment'", RecyclerView.class);
    target.tvShowAll = Utils.findRequiredViewAsType(source, R.id.tv_show_all, "field 'tvShowAll'", TextView.class);
    target.tvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
    target.rlvAllComment = Utils.findRequiredViewAsType(source, R.id.rlv_all_comment, "field 'rlvAllComment'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivMasterFlag = Utils.findRequiredViewAsType(source, R.id.iv_master_flag, "field 'ivMasterFlag'", ImageView.class);
    // Send, input and more praise are found only to attach a listener. The activity never holds
    // them.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'clickView'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'clickView'");
    viewTvInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_praise, "method 'clickView'");
    viewIvMorePraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any work. A second unbind
    // therefore throws at once instead of clearing the fields again.
    ImpressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field stops the activity from reaching views after teardown. Code in
    // the activity that runs after unbind will see null here.
    target.toolBar = null;
    target.refreshImpress = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvImpressContent = null;
    target.ivPhotoFrom = null;
    target.tvNameFrom = null;
    target.tvComment = null;
    target.tvPraise = null;
    target.flPraise = null;
    target.rlvPraise = null;
    target.llHotComment = null;
    target.tvHotComment = null;
    target.rlvHotComment = null;
    target.tvShowAll = null;
    target.tvAllComment = null;
    target.rlvAllComment = null;
    target.tvEmpty = null;
    target.ivMasterFlag = null;

    // Removing the listeners breaks the link from each view to the anonymous listener, which
    // captured the activity as final target.
    viewIvUserPhoto.setOnClickListener(null);
    viewIvUserPhoto = null;
    viewTvPraise.setOnClickListener(null);
    viewTvPraise = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvInput.setOnClickListener(null);
    viewTvInput = null;
    viewIvMorePraise.setOnClickListener(null);
    viewIvMorePraise = null;
  }
}
