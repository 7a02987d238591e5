/*
 * Binds R.layout.activity_love_list: inflate builds the tree, and bind finds six required views by
 * id. They are an ImageView, a SmartRefreshLayout, a RecyclerView, an AndroidX Toolbar and two
 * TextViews, stored in final fields next to the ConstraintLayout root. A missing view makes bind
 * throw with that view's resource name, so a returned binding never holds a null.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLoveListBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvMyLove;

  @NonNull
  public final TextView tvSiftLove;

  /**
   * Private, so instances come only from bind once all six lookups have succeeded.
   */
  private ActivityLoveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPublish, @NonNull SmartRefreshLayout refreshLove,
      @NonNull RecyclerView rlvLove, @NonNull Toolbar toolBar, @NonNull TextView tvMyLove,
      @NonNull TextView tvSiftLove) {
    this.rootView = rootView;
    this.ivPublish = ivPublish;
    this.refreshLove = refreshLove;
    this.rlvLove = rlvLove;
    this.toolBar = toolBar;
    this.tvMyLove = tvMyLove;
    this.tvSiftLove = tvSiftLove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching is done
    // separately, so the inflater is always told false.
    View root = inflater.inflate(R.layout.activity_love_list, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id in the order below that findViewById cannot find. For example, if both
   * refresh_love and tv_my_love were absent, the message would name refresh_love.
   */
  @NonNull
  public static ActivityLoveListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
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

      // The same R.id.tool_bar constant can appear in other layouts. The search is limited to
      // rootView's subtree, so only the toolbar in this tree can match.
      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_my_love;
      TextView tvMyLove = rootView.findViewById(id);
      if (tvMyLove == null) {
        break missingId;
      }

      id = R.id.tv_sift_love;
      TextView tvSiftLove = rootView.findViewById(id);
      if (tvSiftLove == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout and runs only after all six
      // views were found.
      return new ActivityLoveListBinding((ConstraintLayout) rootView, ivPublish, refreshLove,
          rlvLove, toolBar, tvMyLove, tvSiftLove);
    }
    // Only a break reaches this line, so id is the lookup that failed, and getResourceName gives
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
