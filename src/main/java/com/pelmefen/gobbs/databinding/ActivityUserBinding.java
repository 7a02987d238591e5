/*
 * Binds the activity_user layout, whose root is a SmartRefreshLayout, to typed fields for its
 * required child views. inflate builds the view tree from the layout resource and hands the root
 * to bind. bind looks the children up by id one at a time and passes them, together with the root,
 * to the private constructor. The root appears twice in the result: as the private rootView
 * returned by getRoot and as the public refreshLayout field, which hold the same object. A missing
 * child ends binding with a NullPointerException naming its id, before any instance is created.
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

public final class ActivityUserBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; kept private so that getRoot is the ViewBinding way to reach it.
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
  public final ImageView ivBackDark;

  @NonNull
  public final ImageView ivBackWhite;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMasterFlag;

  @NonNull
  public final ImageView ivQBBG;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSmallHead;

  @NonNull
  public final ImageView ivSmallMasterFlag;

  @NonNull
  public final ImageView ivSmallSetting;

  /**
   * Declared as plain View, not ImageView, and bind looks it up with the same type, so callers
   * need a cast for any ImageView method.
   */
  @NonNull
  public final View ivToolbarLine;

  @NonNull
  public final ImageView ivWriteImpress;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayoutCompat llMoment;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot return the same
   * instance.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout swipeTarget;

  @NonNull
  public final TextView tvAddFocus;

  @NonNull
  public final TextView tvChat;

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
  public final View viewBackground;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every field is set only by bind, after each argument has been found non-null; the
   * argument order must match the call at the end of bind exactly.
   */
  private ActivityUserBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cardView,
      @NonNull ConstraintLayout clTop, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout headLayout, @NonNull ImageView ivBG, @NonNull ImageView ivBackDark,
      @NonNull ImageView ivBackWhite, @NonNull ImageView ivEditName, @NonNull ImageView ivHead,
      @NonNull ImageView ivMasterFlag, @NonNull ImageView ivQBBG, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSmallHead, @NonNull ImageView ivSmallMasterFlag,
      @NonNull ImageView ivSmallSetting, @NonNull View ivToolbarLine,
      @NonNull ImageView ivWriteImpress, @NonNull LinearLayout llBottom,
      @NonNull LinearLayoutCompat llMoment, @NonNull MagicIndicator magicIndicator,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CoordinatorLayout swipeTarget,
      @NonNull TextView tvAddFocus, @NonNull TextView tvChat, @NonNull TextView tvFans,
      @NonNull TextView tvFocus, @NonNull TextView tvFriend, @NonNull TextView tvGradeName,
      @NonNull TextView tvIntroduce, @NonNull TextView tvMomentContent,
      @NonNull TextView tvMomentStatus, @NonNull TextView tvNickName, @NonNull TextView tvQB,
      @NonNull TextView tvSchoolName, @NonNull TextView tvSmallGradeName,
      @NonNull TextView tvSmallNickName, @NonNull TextView tvSmallSchoolName,
      @NonNull View viewBackground, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.clTop = clTop;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headLayout = headLayout;
    this.ivBG = ivBG;
    this.ivBackDark = ivBackDark;
    this.ivBackWhite = ivBackWhite;
    this.ivEditName = ivEditName;
    this.ivHead = ivHead;
    this.ivMasterFlag = ivMasterFlag;
    this.ivQBBG = ivQBBG;
    this.ivSetting = ivSetting;
    this.ivSmallHead = ivSmallHead;
    this.ivSmallMasterFlag = ivSmallMasterFlag;
    this.ivSmallSetting = ivSmallSetting;
    this.ivToolbarLine = ivToolbarLine;
    this.ivWriteImpress = ivWriteImpress;
    this.llBottom = llBottom;
    this.llMoment = llMoment;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.swipeTarget = swipeTarget;
    this.tvAddFocus = tvAddFocus;
    this.tvChat = tvChat;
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
    this.viewBackground = viewBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for parent
    // without adding the view; the view is then added only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes straight to bind, so a layout missing any required id fails
    // here rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one here
      // is reported; findViewById searches rootView and all its descendants, and if an id were
      // reused, whichever view it reaches first is bound.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // findViewById returns a generic type cast to the declared variable, so a view found under
      // this id but of another class throws ClassCastException here instead of the missing-view
      // error.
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

      id = R.id.iv_back_dark;
      ImageView ivBackDark = rootView.findViewById(id);
      if (ivBackDark == null) {
        break missingId;
      }

      id = R.id.iv_back_white;
      ImageView ivBackWhite = rootView.findViewById(id);
      if (ivBackWhite == null) {
        break missingId;
      }

      id = R.id.iv_edit_name;
      ImageView ivEditName = rootView.findViewById(id);
      if (ivEditName == null) {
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

      // Typed as View, so any view carrying this id satisfies the lookup; only its presence is
      // checked.
      id = R.id.ivToolbarLine;
      View ivToolbarLine = rootView.findViewById(id);
      if (ivToolbarLine == null) {
        break missingId;
      }

      id = R.id.iv_write_impress;
      ImageView ivWriteImpress = rootView.findViewById(id);
      if (ivWriteImpress == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_moment;
      LinearLayoutCompat llMoment = rootView.findViewById(id);
      if (llMoment == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // No lookup and no update of id here: the root is cast directly, so this step can never
      // produce the missing-view error. A root that is not a SmartRefreshLayout throws
      // ClassCastException at this point, but only after all preceding lookups have succeeded.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Looked up by id like the others; bind checks only that it exists somewhere under the root,
      // not where it sits in the tree.
      id = R.id.swipe_target;
      CoordinatorLayout swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.tvAddFocus;
      TextView tvAddFocus = rootView.findViewById(id);
      if (tvAddFocus == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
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

      // The tvSmall lookups are views distinct from tvGradeName, tvNickName and tvSchoolName
      // above, and each one is required on its own; removing either copy from the layout makes
      // bind fail.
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

      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      // Last lookup; if only viewPager is missing, id still holds R.id.viewPager when the block is
      // left, and that is the id the error reports.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again, which cannot fail here
      // because the same cast already passed for refreshLayout.
      return new ActivityUserBinding((SmartRefreshLayout) rootView, appBarLayout, cardView, clTop,
          collapsingToolbarLayout, headLayout, ivBG, ivBackDark, ivBackWhite, ivEditName, ivHead,
          ivMasterFlag, ivQBBG, ivSetting, ivSmallHead, ivSmallMasterFlag, ivSmallSetting,
          ivToolbarLine, ivWriteImpress, llBottom, llMoment, magicIndicator, refreshLayout,
          swipeTarget, tvAddFocus, tvChat, tvFans, tvFocus, tvFriend, tvGradeName, tvIntroduce,
          tvMomentContent, tvMomentStatus, tvNickName, tvQB, tvSchoolName, tvSmallGradeName,
          tvSmallNickName, tvSmallSchoolName, viewBackground, viewPager);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_moment_content is
    // reported as a name ending in id/tv_moment_content.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding, which keeps every field safe to dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
