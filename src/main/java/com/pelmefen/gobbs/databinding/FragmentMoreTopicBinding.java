/*
 * Binds a list screen to typed fields: a refresh container, a RecyclerView and a nested binding
 * for an included empty-state layout. The root is a LinearLayout, and bind resolves the three ids
 * in order, throwing on the first one that is absent.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMoreTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a view, built by LayoutEmptyBinding.bind from the view found
   * under the id rlEmpty.
   */
  @NonNull
  public final LayoutEmptyBinding rlEmpty;

  @NonNull
  public final RecyclerView rvData;

  private FragmentMoreTopicBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutEmptyBinding rlEmpty,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlEmpty = rlEmpty;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      // Looked up as a plain View, because the typed access comes from the nested binding built
      // next.
      View rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }
      // Runs before rvData is looked up, so any exception thrown by the nested bind escapes before
      // the rvData check is reached.
      LayoutEmptyBinding binding_rlEmpty = LayoutEmptyBinding.bind(rlEmpty);

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of any
      // other type.
      return new FragmentMoreTopicBinding((LinearLayout) rootView, refreshLayout, binding_rlEmpty,
          rvData);
    }
    // Reached only by a break, with id set to R.id.refreshLayout, R.id.rlEmpty or R.id.rvData,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
