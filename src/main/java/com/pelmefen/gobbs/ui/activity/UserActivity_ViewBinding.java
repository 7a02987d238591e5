/*
 * Looks up the views of a UserActivity layout, stores them in the activity's fields, and sends
 * clicks on seven of them to the activity's clickView method. The constructor must run first, and
 * unbind undoes its work exactly once. Twenty-two fields are set on the target. Seven clickable
 * views are also kept here, so unbind can later detach their listeners. Three of those seven also
 * get a target field; the other four exist here only as listener holders.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pelmefen.gobbs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private UserActivity target;

  /**
   * Each of these seven view fields exists only so unbind can remove the click listener it was
   * given; they are kept apart from the target's fields.
   */
  private View view7f09019f;

  private View view7f090404;

  private View view7f0901b0;

  private View view7f0901bb;

  private View view7f09041f;

  private View view7f0901c1;

  private View view7f0901c3;

  /**
   * Uses the window's decor view as the search root, so every lookup below searches the whole
   * activity window.
   */
  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each ButterKnife lookup throws if the id is missing or the view has the wrong type, so the
   * layout must contain every id used here or construction fails.
   */
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", CoordinatorLayout.class);
    // The field rlTop is bound to the id cl_top, so the field name and the layout id differ.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'rlTop'", ConstraintLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
    // ivHead is both a field and a click target: it is found once, cast for the field, and kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'clickView'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same clickView, so that method must tell the views apart by
        // the clicked view's id.
        target.clickView(clicked);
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
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQBBG, "field 'ivQBBG' and method 'clickView'");
    target.ivQBBG = Utils.castView(view, R.id.ivQBBG, "field 'ivQBBG'", ImageView.class);
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tvQB = Utils.findRequiredViewAsType(source, R.id.tvQB, "field 'tvQB'", TextView.class);
    // ivSmallSetting, tvChat and the two back buttons get listeners but no field on the target;
    // only the references here keep them reachable.
    view = Utils.findRequiredView(source, R.id.ivSmallSetting, "method 'clickView'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChat, "method 'clickView'");
    view7f09041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_dark, "method 'clickView'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_white, "method 'clickView'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before fields are cleared, so the binding no longer holds
    // the activity.
    this.target = null;

    // Nulling the target's fields stops the activity from keeping the views alive after unbinding.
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

    // Removing each listener drops the anonymous listener's reference to the target, and only then
    // is the saved view released.
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
  }
}
