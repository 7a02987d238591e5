/*
 * Inflates or wraps the activity_search_friend layout and keeps typed references to its root, six
 * child views and a nested LayoutEmptyBinding built from the view with id rlEmpty. Both inflate
 * overloads end in bind, which is the only place views are looked up and the only caller of the
 * private constructor. bind checks the ids in a fixed order. It either returns an instance whose
 * every field points at a found view or throws for the first id it cannot find.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySearchFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutEmptyBinding rlEmpty;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchFriendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivDel,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutEmptyBinding rlEmpty,
      @NonNull RecyclerView rvData, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.refreshLayout = refreshLayout;
    this.rlEmpty = rlEmpty;
    this.rvData = rvData;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams, so whoever attaches the
    // returned root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because attaching through inflate would return the parent
    // instead of the layout root, and bind needs the root; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_search_friend, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since this call
      // dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFriendBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so a break leaves id naming the view just found
    // missing; views after it in the order are never checked.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      View rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }
      // The nested binding is made as soon as its root is found, ahead of the rvData and tvSearch
      // checks.
      LayoutEmptyBinding binding_rlEmpty = LayoutEmptyBinding.bind(rlEmpty);

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs only after all lookups pass, so a root of another
      // class fails with ClassCastException rather than the missing-id message.
      return new ActivitySearchFriendBinding((LinearLayoutCompat) rootView, etSearch, ivBack, ivDel,
          refreshLayout, binding_rlEmpty, rvData, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
