/*
 * Binds the back image, the MagicIndicator and the ViewPager of the fragment_map_game layout to
 * final fields for the owning fragment. Either inflate overload creates the layout and passes its
 * root to bind; bind can also be called on a view inflated elsewhere. bind looks up each required
 * id in order and throws if one is absent, so a returned binding always has all three views.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmefen.gobbs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMapGameBinding implements ViewBinding {
  /**
   * Unlike the other fragment bindings, the root here is a LinearLayoutCompat; bind casts to it,
   * so the layout's top element must have that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator mapIndicator;

  @NonNull
  public final ViewPager pagerGame;

  private FragmentMapGameBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull MagicIndicator mapIndicator, @NonNull ViewPager pagerGame) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mapIndicator = mapIndicator;
    this.pagerGame = pagerGame;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through the explicit addView call
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first sets id, so on a break the variable names the first missing view among
    // iv_back, map_indicator and pager_game, in that order.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.map_indicator;
      MagicIndicator mapIndicator = rootView.findViewById(id);
      if (mapIndicator == null) {
        break missingId;
      }

      id = R.id.pager_game;
      ViewPager pagerGame = rootView.findViewById(id);
      if (pagerGame == null) {
        break missingId;
      }

      return new FragmentMapGameBinding((LinearLayoutCompat) rootView, ivBack, mapIndicator,
          pagerGame);
    }
    // The missing id is resolved to its resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
