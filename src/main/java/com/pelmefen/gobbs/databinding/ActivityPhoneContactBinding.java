/*
 * Binds the activity_phone_contact layout, exposing its refresh layout, list, toolbar and the
 * rlEmpty section as typed fields under a LinearLayout root. The inflate methods build the view
 * tree and pass it to bind, which resolves the four children in order and throws on the first one
 * it cannot find.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPhoneContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a view: bind wraps the view found under rlEmpty in a
   * LayoutEmptyBinding, so that section's own children are reached through this object.
   */
  @NonNull
  public final LayoutEmptyBinding rlEmpty;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final CommonToolbar toolBar;

  private ActivityPhoneContactBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutEmptyBinding rlEmpty,
      @NonNull RecyclerView rvData, @NonNull CommonToolbar toolBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlEmpty = rlEmpty;
    this.rvData = rvData;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root joins parent through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      // Looked up as a plain View because only LayoutEmptyBinding.bind consumes it. The null check
      // comes first, so that call is never handed null.
      View rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_rlEmpty = LayoutEmptyBinding.bind(rlEmpty);

      id = R.id.rvData;
      RecyclerView rvData = (RecyclerView) rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CommonToolbar toolBar = (CommonToolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityPhoneContactBinding((LinearLayout) rootView, refreshLayout,
          binding_rlEmpty, rvData, toolBar);
    }
    // id still names the failed lookup, for example R.id.rvData when the list is absent, so the
    // message reports that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
