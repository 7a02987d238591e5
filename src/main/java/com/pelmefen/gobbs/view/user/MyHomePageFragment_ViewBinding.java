/*
 * Connects twenty-eight views of the home page layout to fields of a MyHomePageFragment and wires
 * ten clickable views to its clickView method. The single constructor takes the fragment and the
 * view hierarchy to search. Each lookup throws if its id is absent or its view has the wrong type,
 * so the layout must contain all of them. For each clickable view the constructor keeps a
 * reference in this class, and unbind uses it to drop the listener after clearing the target's
 * fields. A second unbind throws, because the first one clears the target reference.
 */
package com.pelmefen.gobbs.view.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the target until unbind, plus one View reference per clicked view; those View fields exist
 * only so unbind can reach the same objects whose listeners were set.
 */
public class MyHomePageFragment_ViewBinding implements Unbinder {
  private MyHomePageFragment target;

  private View ivBGView;

  private View ivHeadView;

  private View tvNickNameView;

  private View tvFriendView;

  private View tvFansView;

  private View tvFocusView;

  private View ivQBBGView;

  private View ivSettingView;

  private View llVisitorView;

  private View ivSmallSettingView;

  /**
   * There is no one-argument form here; the caller supplies source, the hierarchy in which every
   * id is searched.
   */
  public MyHomePageFragment_ViewBinding(final MyHomePageFragment target, View source) {
    this.target = target;

    // Plain fields are fetched and cast in one call; the class given must match the view declared
    // in the layout, or the call throws.
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    // Clickable views are first found as a plain View and then cast into the typed field, so the
    // same object receives both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ivBG, "field 'ivBG' and method 'clickView'");
    target.ivBG = Utils.castView(view, R.id.ivBG, "field 'ivBG'", ImageView.class);
    ivBGView = view;
    // Every listener in this constructor forwards the tapped view to the same clickView method,
    // and that view is all the method receives to tell the ten apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'clickView'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ivRecentUserHead = Utils.findRequiredViewAsType(source, R.id.ivRecentUserHead, "field 'ivRecentUserHead'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Of the views named with Small, only ivSmallSetting gets a click listener; ivSmallHead here
    // and the Small text and flag views below are bound as fields only.
    target.ivSmallHead = Utils.findRequiredViewAsType(source, R.id.ivSmallHead, "field 'ivSmallHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvNickName, "field 'tvNickName' and method 'clickView'");
    target.tvNickName = Utils.castView(view, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvSmallNickName = Utils.findRequiredViewAsType(source, R.id.tvSmallNickName, "field 'tvSmallNickName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvSmallGradeName = Utils.findRequiredViewAsType(source, R.id.tvSmallGradeName, "field 'tvSmallGradeName'", TextView.class);
    target.tvSmallSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSmallSchoolName, "field 'tvSmallSchoolName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFriend, "field 'tvFriend' and method 'clickView'");
    target.tvFriend = Utils.castView(view, R.id.tvFriend, "field 'tvFriend'", TextView.class);
    tvFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFans, "field 'tvFans' and method 'clickView'");
    target.tvFans = Utils.castView(view, R.id.tvFans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'clickView'");
    target.tvFocus = Utils.castView(view, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    tvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvTodayVisitor = Utils.findRequiredViewAsType(source, R.id.tvTodayVisitor, "field 'tvTodayVisitor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivQBBG, "field 'ivQBBG' and method 'clickView'");
    target.ivQBBG = Utils.castView(view, R.id.ivQBBG, "field 'ivQBBG'", ImageView.class);
    ivQBBGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvQB = Utils.findRequiredViewAsType(source, R.id.tvQB, "field 'tvQB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'clickView'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The field is typed as LinearLayoutCompat, so the layout must declare that class or a
    // subclass; a plain LinearLayout would fail the cast.
    target.llMoment = Utils.findRequiredViewAsType(source, R.id.ll_moment, "field 'llMoment'", LinearLayoutCompat.class);
    target.tvMomentStatus = Utils.findRequiredViewAsType(source, R.id.tv_moment_status, "field 'tvMomentStatus'", TextView.class);
    target.tvMomentContent = Utils.findRequiredViewAsType(source, R.id.tv_moment_content, "field 'tvMomentContent'", TextView.class);
    // These ids use underscores while the field names do not (iv_master_flag goes into
    // ivMasterFlag), so searching the layout for a field name will not find its id.
    target.ivMasterFlag = Utils.findRequiredViewAsType(source, R.id.iv_master_flag, "field 'ivMasterFlag'", ImageView.class);
    target.ivSmallMasterFlag = Utils.findRequiredViewAsType(source, R.id.iv_small_master_flag, "field 'ivSmallMasterFlag'", ImageView.class);
    // The field is cast to SmartRefreshLayout, so replacing the refresh widget in the layout means
    // changing this type as well.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // llVisitor and ivSmallSetting are bound for clicks only; the target has no field for either,
    // and the reference kept in this binding is the only one.
    view = Utils.findRequiredView(source, R.id.llVisitor, "method 'clickView'");
    llVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSmallSetting, "method 'clickView'");
    ivSmallSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyHomePageFragment target = this.target;
    // The first call sets this.target to null on the next line, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references into this view hierarchy.
    target.clTop = null;
    target.appBarLayout = null;
    target.ivBG = null;
    target.ivHead = null;
    target.ivRecentUserHead = null;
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
    target.tvTodayVisitor = null;
    target.ivQBBG = null;
    target.tvQB = null;
    target.ivSetting = null;
    target.llMoment = null;
    target.tvMomentStatus = null;
    target.tvMomentContent = null;
    target.ivMasterFlag = null;
    target.ivSmallMasterFlag = null;
    target.refreshLayout = null;

    // Each listener captures the target, so it is removed before its reference is dropped;
    // otherwise a later tap would reach clickView on a fragment whose view fields are null.
    ivBGView.setOnClickListener(null);
    ivBGView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    tvFriendView.setOnClickListener(null);
    tvFriendView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    ivQBBGView.setOnClickListener(null);
    ivQBBGView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llVisitorView.setOnClickListener(null);
    llVisitorView = null;
    ivSmallSettingView.setOnClickListener(null);
    ivSmallSettingView = null;
  }
}
