/*
 * Binds the question-box screen's layout, rooted in a LinearLayout, into three typed fields: a
 * MagicIndicator, the app's CommonToolbar and a ViewPager. inflate loads activity_my_question_box
 * and delegates to bind. bind stops at the first child id it cannot find and otherwise returns an
 * immutable holder of the views.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyQuestionBoxBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonToolbar toolBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyQuestionBoxBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull CommonToolbar toolBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQuestionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQuestionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_my_question_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQuestionBoxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. A null at any step skips the rest and goes straight to the
    // throw.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CommonToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityMyQuestionBoxBinding((LinearLayout) rootView, magicIndicator, toolBar,
          viewPager);
    }
    // Example: if toolBar is missing, magicIndicator has already been found, id holds
    // R.id.toolBar, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
