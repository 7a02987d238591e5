/*
 * Binds layout_refresh, a SmartRefreshLayout root with a RecyclerView found as rlv_data and a
 * TextView found as tv_empty. bind casts the root into refreshLayout first, then looks up the two
 * ids and throws a NullPointerException naming the first missing one. inflate creates the tree and
 * delegates to bind.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutRefreshBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same instance as rootView, taken from the cast root rather than from an id lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvData;

  @NonNull
  public final TextView tvEmpty;

  private LayoutRefreshBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvData,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlvData = rlvData;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_refresh, parent, false);
    // attachToParent true with a null parent fails at addView; if bind later throws, the root
    // stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Casting first means a wrong root type surfaces as ClassCastException before any id is
      // checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rlv_data;
      RecyclerView rlvData = rootView.findViewById(id);
      if (rlvData == null) {
        break missingId;
      }

      // tv_empty is checked only after rlv_data is found, so when both are missing the error names
      // rlv_data.
      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutRefreshBinding((SmartRefreshLayout) rootView, refreshLayout, rlvData,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
