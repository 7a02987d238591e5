/*
 * Binds the activity_my_love layout into four typed child views: an ImageView, a
 * SmartRefreshLayout, a RecyclerView and an AndroidX Toolbar. They sit under a ConstraintLayout
 * root. inflate loads the layout and passes its root to bind. bind checks each id in turn and
 * throws on the first absent one.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyLoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final SmartRefreshLayout refreshLove;

  @NonNull
  public final RecyclerView rlvLove;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Only bind constructs instances, once all four children have been found.
   */
  private ActivityMyLoveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPublish,
      @NonNull SmartRefreshLayout refreshLove, @NonNull RecyclerView rlvLove,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ivPublish = ivPublish;
    this.refreshLove = refreshLove;
    this.rlvLove = rlvLove;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. With true, LayoutInflater would
    // return the parent, and bind would cast that instead.
    View root = inflater.inflate(R.layout.activity_my_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLoveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw. The current value of id identifies
    // the culprit.
    missingId: {
      id = R.id.iv_publish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.refresh_love;
      SmartRefreshLayout refreshLove = rootView.findViewById(id);
      if (refreshLove == null) {
        break missingId;
      }

      id = R.id.rlv_love;
      RecyclerView rlvLove = rootView.findViewById(id);
      if (rlvLove == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMyLoveBinding((ConstraintLayout) rootView, ivPublish, refreshLove, rlvLove,
          toolBar);
    }
    // Example: with refresh_love absent, iv_publish is found first, id is left at
    // R.id.refresh_love, and rlv_love and tool_bar are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
