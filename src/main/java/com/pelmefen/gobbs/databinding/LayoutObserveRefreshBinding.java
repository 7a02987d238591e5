/*
 * Binds the layout_observe_refresh layout, whose root is a SmartRefreshLayout that contains a
 * RecyclerView, an ObservableScrollView and a TextView. bind treats the root itself as
 * refreshLayout, then finds rlv_data, scroll_view and tv_empty in that order. It throws a
 * NullPointerException with the name of the first missing id. The inflate overloads create the
 * view tree and call bind, and rootView and refreshLayout end up referring to the same instance.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutObserveRefreshBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Not looked up by id: it is the cast root and is identical to getRoot().
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvData;

  /**
   * Typed as ObservableScrollView, so a scroll_view element of another class makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvEmpty;

  private LayoutObserveRefreshBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvData,
      @NonNull ObservableScrollView scrollView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlvData = rlvData;
    this.scrollView = scrollView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutObserveRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutObserveRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the actual attaching, if any, is the
    // addView below.
    View root = inflater.inflate(R.layout.layout_observe_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutObserveRefreshBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a SmartRefreshLayout fails with
      // ClassCastException rather than the missing-view message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rlv_data;
      RecyclerView rlvData = rootView.findViewById(id);
      if (rlvData == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutObserveRefreshBinding((SmartRefreshLayout) rootView, refreshLayout, rlvData,
          scrollView, tvEmpty);
    }
    // If rlv_data is present but scroll_view is not, id holds R.id.scroll_view here and the
    // message names scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
