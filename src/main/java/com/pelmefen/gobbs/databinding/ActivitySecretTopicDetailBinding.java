/*
 * Inflates or wraps the activity_secret_topic_detail layout and exposes seven descendants of its
 * RelativeLayout root as final fields. Each path ends in bind, which looks the ids up in a fixed
 * order and builds an instance only when every one is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySecretTopicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Held as a plain FrameLayout rather than a nested binding object, so anything inside it must be
   * found through the FrameLayout itself.
   */
  @NonNull
  public final FrameLayout rlEmpty;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final CommonToolbar toolBar;

  @NonNull
  public final TextView tvCountNum;

  @NonNull
  public final TextView tvTopicTitle;

  private ActivitySecretTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPublish, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout rlEmpty, @NonNull RecyclerView rvData, @NonNull CommonToolbar toolBar,
      @NonNull TextView tvCountNum, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivPublish = ivPublish;
    this.refreshLayout = refreshLayout;
    this.rlEmpty = rlEmpty;
    this.rvData = rvData;
    this.toolBar = toolBar;
    this.tvCountNum = tvCountNum;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no LayoutParams from one; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build LayoutParams; bind is then given the inflated root
    // itself.
    View root = inflater.inflate(R.layout.activity_secret_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretTopicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Traced case: if the layout lacks rlEmpty, ivPublish and refreshLayout are found first, and
    // the break leaves id equal to R.id.rlEmpty. rvData, toolBar, tvCountNum and tvTopicTitle are
    // then never searched.
    missingId: {
      id = R.id.ivPublish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      // The assignment casts the found view, so a view of another class under rlEmpty throws
      // ClassCastException rather than a missing-id error.
      FrameLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CommonToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCountNum;
      TextView tvCountNum = rootView.findViewById(id);
      if (tvCountNum == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens last; a layout whose root is another class
      // fails here after all seven lookups.
      return new ActivitySecretTopicDetailBinding((RelativeLayout) rootView, ivPublish,
          refreshLayout, rlEmpty, rvData, toolBar, tvCountNum, tvTopicTitle);
    }
    // For example, a missing count view reports "com.pelmefen.gobbs:id/tvCountNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
