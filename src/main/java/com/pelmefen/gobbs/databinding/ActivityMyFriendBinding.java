/*
 * Binds the friends screen's layout, rooted in a ConstraintLayout, into six typed child-view
 * fields. These include a MagicIndicator and a ViewPager. inflate loads activity_my_friend and
 * delegates to bind. bind looks up each child by id in order and throws as soon as one is absent,
 * so a returned instance always has every field set.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmefen.gobbs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityMyFriendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivDel, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.magicIndicator = magicIndicator;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root even when a parent is given. The
    // parent's layout params still apply, and attachment is left to addView.
    View root = inflater.inflate(R.layout.activity_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can report exactly which view was missing.
    int id;
    // The first null lookup breaks here to the exception. Later lookups are never run, so only one
    // missing id is reported even if several are absent.
    missingId: {
      id = R.id.etSearch;
      TextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Checked last, so a missing ViewPager is reported only when all five earlier views exist.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // ClassCastException results if the root passed to bind is not a ConstraintLayout.
      return new ActivityMyFriendBinding((ConstraintLayout) rootView, etSearch, ivBack, ivDel,
          magicIndicator, tvSearch, viewPager);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example, a
    // missing ivBack yields a message ending in :id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
