/*
 * Binds the three views of the fragment_impress layout (a menu image, a MagicIndicator and a
 * ViewPager) to final fields, so the owning fragment can reach them directly. Both inflate
 * overloads create the layout and hand its root to bind, which checks each id in turn and throws
 * if one is absent. The result is an immutable holder whose getRoot returns the top
 * ConstraintLayout.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmefen.gobbs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentImpressBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so the layout must have one at its top or
   * a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImpressMenu;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager pager;

  private FragmentImpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImpressMenu, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.ivImpressMenu = ivImpressMenu;
    this.magicIndicator = magicIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached afterwards by addView only when requested; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_impress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImpressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the first missing
    // view, checked in the order iv_impress_menu, magicIndicator, pager.
    missingId: {
      id = R.id.iv_impress_menu;
      ImageView ivImpressMenu = rootView.findViewById(id);
      if (ivImpressMenu == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentImpressBinding((ConstraintLayout) rootView, ivImpressMenu, magicIndicator,
          pager);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
