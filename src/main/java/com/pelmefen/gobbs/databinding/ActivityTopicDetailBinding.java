/*
 * Binds the nine child views of the activity_topic_detail layout, under a ConstraintLayout root,
 * to final fields: an image, a LinearLayout, a refresh layout, a FrameLayout, a RecyclerView, a
 * MaterialToolbar, two text views and a plain View. inflate builds the tree and passes it to bind.
 * bind looks each id up in order and constructs the binding only if all nine are present;
 * otherwise it throws with the name of the first id it could not find.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPublishNews;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as FrameLayout, so the view under rlEmpty must be a FrameLayout or a subclass; any other
   * container type fails with ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout rlEmpty;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvCountNum;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final View viewBottom;

  private ActivityTopicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPublishNews, @NonNull LinearLayout llContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout rlEmpty,
      @NonNull RecyclerView rvData, @NonNull MaterialToolbar toolBar, @NonNull TextView tvCountNum,
      @NonNull TextView tvTopicTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivPublishNews = ivPublishNews;
    this.llContent = llContent;
    this.refreshLayout = refreshLayout;
    this.rlEmpty = rlEmpty;
    this.rvData = rvData;
    this.toolBar = toolBar;
    this.tvCountNum = tvCountNum;
    this.tvTopicTitle = tvTopicTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent set to true needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the id of the current lookup, so a break exits with the failing one. For
    // example, a layout missing rvData gets past four lookups, breaks at the fifth with id set to
    // rvData, and the message names that id.
    missingId: {
      id = R.id.iv_publish_news;
      ImageView ivPublishNews = rootView.findViewById(id);
      if (ivPublishNews == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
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
      MaterialToolbar toolBar = rootView.findViewById(id);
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

      id = R.id.viewBottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityTopicDetailBinding((ConstraintLayout) rootView, ivPublishNews, llContent,
          refreshLayout, rlEmpty, rvData, toolBar, tvCountNum, tvTopicTitle, viewBottom);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
