/*
 * Binds the activity_notice layout. inflate creates its view tree and passes the root to bind,
 * which looks up the pager, the tab strip and the toolbar by ID and stores them together with the
 * root. If any of those views is missing, bind throws with that ID's name, and the layout root
 * must be a LinearLayout for the final cast.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.pelmefen.gobbs.R;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pagerNotice;

  @NonNull
  public final TabLayout tabNotice;

  /**
   * Typed as MaterialToolbar and found under the ID toolBar, whereas the news-detail layout uses
   * tool_bar; each binding reads only its own layout's IDs.
   */
  @NonNull
  public final MaterialToolbar toolBar;

  private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pagerNotice,
      @NonNull TabLayout tabNotice, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.pagerNotice = pagerNotice;
    this.tabNotice = tabNotice;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the addView below does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.pager_notice;
      ViewPager2 pagerNotice = rootView.findViewById(id);
      if (pagerNotice == null) {
        break missingId;
      }

      id = R.id.tab_notice;
      TabLayout tabNotice = rootView.findViewById(id);
      if (tabNotice == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the LinearLayout cast throws
      // ClassCastException if the layout root is of another type.
      return new ActivityNoticeBinding((LinearLayout) rootView, pagerNotice, tabNotice, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
