/*
 * Binds the find-screen layout rooted at a ConstraintLayout: inflate builds
 * R.layout.fragment_find, and bind resolves a notification container, two icons, a MagicIndicator,
 * a flag view, a notification text and a ViewPager. The indicator and pager are handed out as
 * separate fields, and nothing here links them. Lookup stops at the first missing id, which the
 * thrown exception names.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmefen.gobbs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNotification;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View questionFlag;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNotification, @NonNull ImageView ivBell, @NonNull ImageView ivMenu,
      @NonNull MagicIndicator magicIndicator, @NonNull View questionFlag,
      @NonNull TextView tvNotification, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flNotification = flNotification;
    this.ivBell = ivBell;
    this.ivMenu = ivMenu;
    this.magicIndicator = magicIndicator;
    this.questionFlag = questionFlag;
    this.tvNotification = tvNotification;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true the view is added afterwards, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can report it.
    int id;
    missingId: {
      id = R.id.fl_notification;
      FrameLayout flNotification = rootView.findViewById(id);
      if (flNotification == null) {
        break missingId;
      }

      id = R.id.ivBell;
      ImageView ivBell = rootView.findViewById(id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Declared as a plain View, so any widget type with this id satisfies the lookup; only
      // absence fails.
      id = R.id.question_flag;
      View questionFlag = rootView.findViewById(id);
      if (questionFlag == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      // A view with this id of another class throws ClassCastException at this assignment instead
      // of reaching the missing-id path.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all seven views are non-null; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new FragmentFindBinding((ConstraintLayout) rootView, flNotification, ivBell, ivMenu,
          magicIndicator, questionFlag, tvNotification, viewPager);
    }
    // getResourceName gives the full package:type/name string, for example ending in id/viewPager
    // when that was the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
