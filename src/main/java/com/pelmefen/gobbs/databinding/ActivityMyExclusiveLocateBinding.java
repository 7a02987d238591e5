/*
 * Binds the locate-list screen's layout, whose root is a LinearLayout, into seven typed child-view
 * fields. These include a SmartRefreshLayout, a RecyclerView and the app's CommonToolbar. Either
 * inflate overload loads activity_my_exclusive_locate and hands its root to bind. bind resolves
 * the children one by one and stops with an exception at the first id it cannot find. The object
 * it returns is immutable and holds only those references and the root.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyExclusiveLocateBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final CommonToolbar toolBar;

  @NonNull
  public final TextView tvCreate;

  /**
   * Reached only from bind, which has already null-checked all seven views.
   */
  private ActivityMyExclusiveLocateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivDel, @NonNull LinearLayout llNoAddress,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvData,
      @NonNull CommonToolbar toolBar, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDel = ivDel;
    this.llNoAddress = llNoAddress;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.toolBar = toolBar;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyExclusiveLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyExclusiveLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the returned view is the layout root itself. The optional
    // parent only contributes layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_my_exclusive_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyExclusiveLocateBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a lookup failed. Falling off its end cannot happen, because
    // the last step returns.
    missingId: {
      id = R.id.etSearch;
      // findViewById checks the root and all of its descendants.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.llNoAddress;
      LinearLayout llNoAddress = rootView.findViewById(id);
      if (llNoAddress == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The assignment casts the found view. A view with this id that is not a CommonToolbar
      // raises ClassCastException here rather than the missing-view error.
      CommonToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for a root of any other type.
      return new ActivityMyExclusiveLocateBinding((LinearLayout) rootView, etSearch, ivDel,
          llNoAddress, refreshLayout, rvData, toolBar, tvCreate);
    }
    // Example: if only tvCreate is missing, all six earlier lookups succeed and id ends as
    // R.id.tvCreate. The message then names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
