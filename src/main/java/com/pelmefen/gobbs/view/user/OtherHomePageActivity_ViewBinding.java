/*
 * Connects the views of the OtherHomePageActivity layout to the activity's fields, routes nine
 * views' clicks to the activity's single clickView handler, and undoes both in unbind. The
 * constructor finds each view by id under the given root, throwing if a view is missing or of the
 * wrong type, and stores it in the target's field. Click-enabled views are also kept in this
 * class's own fields so their listeners can be removed later. unbind may run only once after
 * construction: it clears the target reference, nulls every bound activity field, then detaches
 * each stored listener.
 */
package com.pelmefen.gobbs.view.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OtherHomePageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and a second unbind call
   * checks that to detect it.
   */
  private OtherHomePageActivity target;

  /**
   * Views that received a click listener, kept so unbind can detach them; tvChat, iv_back_dark and
   * iv_back_white have no activity field, so these fields are the only references this class keeps
   * to them.
   */
  private View ivHeadClickView;
  private View tvAddFocusClickView;
  private View ivQBBGClickView;
  private View ivSmallSettingClickView;
  private View ivWriteImpressClickView;
  private View ivSettingClickView;
  private View tvChatClickView;
  private View ivBackDarkClickView;
  private View ivBackWhiteClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public OtherHomePageActivity_ViewBinding(OtherHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public OtherHomePageActivity_ViewBinding(final OtherHomePageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field where
    // one exists, stored for unbind, then given its listener.
    View view;
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", CoordinatorLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'rlTop'", ConstraintLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
    // The description names both the field and the method and only appears in the exception
    // message when the id is not found.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'clickView'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadClickView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession; every
    // listener passes the clicked view to the same clickView, so that method must tell the buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivSmallHead = Utils.findRequiredViewAsType(source, R.id.ivSmallHead, "field 'ivSmallHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvSmallNickName = Utils.findRequiredViewAsType(source, R.id.tvSmallNickName, "field 'tvSmallNickName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvSmallGradeName = Utils.findRequiredViewAsType(source, R.id.tvSmallGradeName, "field 'tvSmallGradeName'", TextView.class);
    target.tvSmallSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSmallSchoolName, "field 'tvSmallSchoolName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tvFriend, "field 'tvFriend'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddFocus, "field 'tvAddFocus' and method 'clickView'");
    target.tvAddFocus = Utils.castView(view, R.id.tvAddFocus, "field 'tvAddFocus'", TextView.class);
    tvAddFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQBBG, "field 'ivQBBG' and method 'clickView'");
    target.ivQBBG = Utils.castView(view, R.id.ivQBBG, "field 'ivQBBG'", ImageView.class);
    ivQBBGClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvQB = Utils.findRequiredViewAsType(source, R.id.tvQB, "field 'tvQB'", TextView.class);
    target.ivEditName = Utils.findRequiredViewAsType(source, R.id.iv_edit_name, "field 'ivEditName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivSmallSetting, "field 'ivSmallSetting' and method 'clickView'");
    target.ivSmallSetting = Utils.castView(view, R.id.ivSmallSetting, "field 'ivSmallSetting'", ImageView.class);
    ivSmallSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_write_impress, "field 'ivWriteImpress' and method 'clickView'");
    target.ivWriteImpress = Utils.castView(view, R.id.iv_write_impress, "field 'ivWriteImpress'", ImageView.class);
    ivWriteImpressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.llMoment = Utils.findRequiredViewAsType(source, R.id.ll_moment, "field 'llMoment'", LinearLayoutCompat.class);
    target.tvMomentStatus = Utils.findRequiredViewAsType(source, R.id.tv_moment_status, "field 'tvMomentStatus'", TextView.class);
    target.tvMomentContent = Utils.findRequiredViewAsType(source, R.id.tv_moment_content, "field 'tvMomentContent'", TextView.class);
    target.ivMasterFlag = Utils.findRequiredViewAsType(source, R.id.iv_master_flag, "field 'ivMasterFlag'", ImageView.class);
    target.ivSmallMasterFlag = Utils.findRequiredViewAsType(source, R.id.iv_small_master_flag, "field 'ivSmallMasterFlag'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'clickView'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Bound only for its click: no activity field receives this view, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.tvChat, "method 'clickView'");
    tvChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_dark, "method 'clickView'");
    ivBackDarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_white, "method 'clickView'");
    ivBackWhiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherHomePageActivity target = this.target;
    // A repeated unbind fails here instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views; views that only carry a
    // listener are handled below.
    target.swipe_target = null;
    target.rlTop = null;
    target.appBarLayout = null;
    target.ivBG = null;
    target.ivHead = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ivSmallHead = null;
    target.tvNickName = null;
    target.tvSmallNickName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvSmallGradeName = null;
    target.tvSmallSchoolName = null;
    target.tvIntroduce = null;
    target.tvFriend = null;
    target.tvFans = null;
    target.tvFocus = null;
    target.llBottom = null;
    target.tvAddFocus = null;
    target.ivQBBG = null;
    target.tvQB = null;
    target.ivEditName = null;
    target.ivSmallSetting = null;
    target.ivWriteImpress = null;
    target.llMoment = null;
    target.tvMomentStatus = null;
    target.tvMomentContent = null;
    target.ivMasterFlag = null;
    target.ivSmallMasterFlag = null;
    target.refreshLayout = null;
    target.ivSetting = null;

    // Clearing each listener removes the view's reference to the anonymous listener, which holds
    // the activity; these fields are all non-null here because a constructed binding has set every
    // one of them.
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    tvAddFocusClickView.setOnClickListener(null);
    tvAddFocusClickView = null;
    ivQBBGClickView.setOnClickListener(null);
    ivQBBGClickView = null;
    ivSmallSettingClickView.setOnClickListener(null);
    ivSmallSettingClickView = null;
    ivWriteImpressClickView.setOnClickListener(null);
    ivWriteImpressClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    tvChatClickView.setOnClickListener(null);
    tvChatClickView = null;
    ivBackDarkClickView.setOnClickListener(null);
    ivBackDarkClickView = null;
    ivBackWhiteClickView.setOnClickListener(null);
    ivBackWhiteClickView = null;
  }
}
