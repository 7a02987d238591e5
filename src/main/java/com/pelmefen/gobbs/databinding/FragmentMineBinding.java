/*
 * Binds the views of the profile screen layout to typed fields, so that callers can reach each
 * widget without their own lookups. A caller gets an instance from inflate, which builds the
 * layout, or from bind, which takes a view tree that already exists; the class has no other way to
 * create one. bind resolves every required id in a fixed order and stops at the first one it
 * cannot find, so an instance only exists when all 36 child fields are non-null. The root is
 * itself the refresh container, which is why refreshLayout is not looked up by id.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the very same object that is stored in refreshLayout, because bind
   * casts the root rather than searching for it.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMasterFlag;

  @NonNull
  public final ImageView ivQBBG;

  @NonNull
  public final ImageView ivRecentUserHead;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSmallHead;

  @NonNull
  public final ImageView ivSmallMasterFlag;

  @NonNull
  public final ImageView ivSmallSetting;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available on
   * it without a cast.
   */
  @NonNull
  public final View ivToolbarLine;

  @NonNull
  public final LinearLayoutCompat llMoment;

  @NonNull
  public final LinearLayout llVisitor;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Not found by id: bind fills it by casting the root view, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Looked up under the id swipe_target, a CoordinatorLayout that sits somewhere inside the
   * refresh layout's tree.
   */
  @NonNull
  public final CoordinatorLayout swipeTarget;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvMomentContent;

  @NonNull
  public final TextView tvMomentStatus;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvQB;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSmallGradeName;

  @NonNull
  public final TextView tvSmallNickName;

  @NonNull
  public final TextView tvSmallSchoolName;

  @NonNull
  public final TextView tvTodayVisitor;

  /**
   * Also a plain View; whatever it draws comes from the layout, not from a widget subclass.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only path that builds an instance, and bind only calls it once every
   * lookup has succeeded.
   */
  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CardView cardView, @NonNull ConstraintLayout clTop,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout headLayout, @NonNull ImageView ivBG, @NonNull ImageView ivHead,
      @NonNull ImageView ivMasterFlag, @NonNull ImageView ivQBBG, @NonNull ImageView ivRecentUserHead,
      @NonNull ImageView ivSetting, @NonNull ImageView ivSmallHead,
      @NonNull ImageView ivSmallMasterFlag, @NonNull ImageView ivSmallSetting,
      @NonNull View ivToolbarLine, @NonNull LinearLayoutCompat llMoment,
      @NonNull LinearLayout llVisitor, @NonNull MagicIndicator magicIndicator,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CoordinatorLayout swipeTarget,
      @NonNull TextView tvFans, @NonNull TextView tvFocus, @NonNull TextView tvFriend,
      @NonNull TextView tvGradeName, @NonNull TextView tvIntroduce,
      @NonNull TextView tvMomentContent, @NonNull TextView tvMomentStatus,
      @NonNull TextView tvNickName, @NonNull TextView tvQB, @NonNull TextView tvSchoolName,
      @NonNull TextView tvSmallGradeName, @NonNull TextView tvSmallNickName,
      @NonNull TextView tvSmallSchoolName, @NonNull TextView tvTodayVisitor,
      @NonNull View viewBackground, @NonNull ViewPager viewPager) {
    // The values are stored as given, with no checks; the non-null guarantee comes entirely from
    // the checks in bind.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.clTop = clTop;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headLayout = headLayout;
    this.ivBG = ivBG;
    this.ivHead = ivHead;
    this.ivMasterFlag = ivMasterFlag;
    this.ivQBBG = ivQBBG;
    this.ivRecentUserHead = ivRecentUserHead;
    this.ivSetting = ivSetting;
    this.ivSmallHead = ivSmallHead;
    this.ivSmallMasterFlag = ivSmallMasterFlag;
    this.ivSmallSetting = ivSmallSetting;
    this.ivToolbarLine = ivToolbarLine;
    this.llMoment = llMoment;
    this.llVisitor = llVisitor;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.swipeTarget = swipeTarget;
    this.tvFans = tvFans;
    this.tvFocus = tvFocus;
    this.tvFriend = tvFriend;
    this.tvGradeName = tvGradeName;
    this.tvIntroduce = tvIntroduce;
    this.tvMomentContent = tvMomentContent;
    this.tvMomentStatus = tvMomentStatus;
    this.tvNickName = tvNickName;
    this.tvQB = tvQB;
    this.tvSchoolName = tvSchoolName;
    this.tvSmallGradeName = tvSmallGradeName;
    this.tvSmallNickName = tvSmallNickName;
    this.tvSmallSchoolName = tvSmallSchoolName;
    this.tvTodayVisitor = tvTodayVisitor;
    this.viewBackground = viewBackground;
    this.viewPager = viewPager;
  }

  /**
   * The return type is narrowed to SmartRefreshLayout, so callers can use refresh-layout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_* attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but with attachToRoot false, so LayoutParams come from the parent
    // while the call still returns the layout's own root. Passing true would return the parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // If attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids and whose root is a
   * SmartRefreshLayout. The method either returns a fully populated binding or throws; it never
   * returns a partial one.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. Only a
    // complete run reaches the return inside the block.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById checks rootView itself and then its descendants, and it returns null when no
      // view in the tree has the id.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.ivBG;
      ImageView ivBG = rootView.findViewById(id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_master_flag;
      ImageView ivMasterFlag = rootView.findViewById(id);
      if (ivMasterFlag == null) {
        break missingId;
      }

      id = R.id.ivQBBG;
      ImageView ivQBBG = rootView.findViewById(id);
      if (ivQBBG == null) {
        break missingId;
      }

      id = R.id.ivRecentUserHead;
      ImageView ivRecentUserHead = rootView.findViewById(id);
      if (ivRecentUserHead == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSmallHead;
      ImageView ivSmallHead = rootView.findViewById(id);
      if (ivSmallHead == null) {
        break missingId;
      }

      id = R.id.iv_small_master_flag;
      ImageView ivSmallMasterFlag = rootView.findViewById(id);
      if (ivSmallMasterFlag == null) {
        break missingId;
      }

      id = R.id.ivSmallSetting;
      ImageView ivSmallSetting = rootView.findViewById(id);
      if (ivSmallSetting == null) {
        break missingId;
      }

      id = R.id.ivToolbarLine;
      View ivToolbarLine = rootView.findViewById(id);
      if (ivToolbarLine == null) {
        break missingId;
      }

      id = R.id.ll_moment;
      LinearLayoutCompat llMoment = rootView.findViewById(id);
      if (llMoment == null) {
        break missingId;
      }

      id = R.id.llVisitor;
      LinearLayout llVisitor = rootView.findViewById(id);
      if (llVisitor == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The only step with no id check. If the root is not a SmartRefreshLayout, this line throws
      // ClassCastException, and it does so only after the first 17 lookups have passed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.swipe_target;
      CoordinatorLayout swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFocus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tvFriend;
      TextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tvGradeName;
      TextView tvGradeName = rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_moment_content;
      TextView tvMomentContent = rootView.findViewById(id);
      if (tvMomentContent == null) {
        break missingId;
      }

      id = R.id.tv_moment_status;
      TextView tvMomentStatus = rootView.findViewById(id);
      if (tvMomentStatus == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvQB;
      TextView tvQB = rootView.findViewById(id);
      if (tvQB == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvSmallGradeName;
      TextView tvSmallGradeName = rootView.findViewById(id);
      if (tvSmallGradeName == null) {
        break missingId;
      }

      id = R.id.tvSmallNickName;
      TextView tvSmallNickName = rootView.findViewById(id);
      if (tvSmallNickName == null) {
        break missingId;
      }

      id = R.id.tvSmallSchoolName;
      TextView tvSmallSchoolName = rootView.findViewById(id);
      if (tvSmallSchoolName == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitor;
      TextView tvTodayVisitor = rootView.findViewById(id);
      if (tvTodayVisitor == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The root is cast a
      // second time here for the private rootView field.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, appBarLayout, cardView, clTop,
          collapsingToolbarLayout, headLayout, ivBG, ivHead, ivMasterFlag, ivQBBG,
          ivRecentUserHead, ivSetting, ivSmallHead, ivSmallMasterFlag, ivSmallSetting,
          ivToolbarLine, llMoment, llVisitor, magicIndicator, refreshLayout, swipeTarget, tvFans,
          tvFocus, tvFriend, tvGradeName, tvIntroduce, tvMomentContent, tvMomentStatus, tvNickName,
          tvQB, tvSchoolName, tvSmallGradeName, tvSmallNickName, tvSmallSchoolName, tvTodayVisitor,
          viewBackground, viewPager);
    }
    // Reached only through a break, so id still holds the first id that was not found. For
    // example, if tvFans is absent, every earlier lookup has passed and id equals R.id.tvFans when
    // control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:type/entry form, so the message names the missing
    // view as well as its package.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
