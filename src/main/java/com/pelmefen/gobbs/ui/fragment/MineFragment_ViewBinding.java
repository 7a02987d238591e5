/*
 * Connects a MineFragment to its layout's views and undoes that in unbind. The constructor fills
 * twenty-one view fields of the fragment and registers click handlers on ten views, all of which
 * forward to the fragment's clickView. Seven of those views are also stored as fragment fields;
 * llVisitor, ivSetting and ivSmallSetting are only clickable. Each clickable view is also kept in
 * one of this class's View fields so unbind can detach its listener. unbind clears target first
 * and throws on a repeat call, then nulls every fragment field and listener.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pelmefen.gobbs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to reject a second call.
   */
  private MineFragment target;

  /**
   * The View fields below keep these clickable views: view2131296518 ivBG, view2131296621 ivHead,
   * view2131296622 ivSmallSetting, view2131296649 tvFocus, view2131296651 tvFans, view2131296652
   * tvFriend, view2131296667 llVisitor, view2131296680 ivSetting, view2131296755 tvNickName,
   * view2131296761 ivQBBG.
   */
  private View view2131296518;

  private View view2131296621;

  private View view2131296622;

  private View view2131296649;

  private View view2131296651;

  private View view2131296652;

  private View view2131296667;

  private View view2131296680;

  private View view2131296755;

  private View view2131296761;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The final target parameter is captured by every click listener, which is why unbind must
    // detach the listeners as well as clear this.target.
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // A view that is both a field and a click target is fetched once without a type and then cast;
    // the description names both uses, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.ivBG, "field 'ivBG' and method 'clickView'");
    // castView fails if the view found is not an ImageView, and it does so before any listener is
    // attached.
    target.ivBG = Utils.castView(view, R.id.ivBG, "field 'ivBG'", ImageView.class);
    view2131296518 = view;
    // Every listener here forwards to the same clickView, so that method must branch on the view
    // it receives; debouncing drops repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'clickView'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Plain fields are looked up and type-checked in one call; a missing or mistyped view stops
    // construction at that point.
    target.ivRecentUserHead = Utils.findRequiredViewAsType(source, R.id.ivRecentUserHead, "field 'ivRecentUserHead'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivSmallHead = Utils.findRequiredViewAsType(source, R.id.ivSmallHead, "field 'ivSmallHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvNickName, "field 'tvNickName' and method 'clickView'");
    target.tvNickName = Utils.castView(view, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    view2131296755 = view;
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
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFans, "field 'tvFans' and method 'clickView'");
    target.tvFans = Utils.castView(view, R.id.tvFans, "field 'tvFans'", TextView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'clickView'");
    target.tvFocus = Utils.castView(view, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvTodayVisitor = Utils.findRequiredViewAsType(source, R.id.tvTodayVisitor, "field 'tvTodayVisitor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivQBBG, "field 'ivQBBG' and method 'clickView'");
    target.ivQBBG = Utils.castView(view, R.id.ivQBBG, "field 'ivQBBG'", ImageView.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvQB = Utils.findRequiredViewAsType(source, R.id.tvQB, "field 'tvQB'", TextView.class);
    // llVisitor, ivSetting and ivSmallSetting are click targets only, so no fragment field
    // receives them.
    view = Utils.findRequiredView(source, R.id.llVisitor, "method 'clickView'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'clickView'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSmallSetting, "method 'clickView'");
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener drops the anonymous class that captured target, so the views stop
    // referencing the fragment after unbind.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
  }
}
