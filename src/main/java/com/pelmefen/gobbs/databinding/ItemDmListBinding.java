/*
 * Holds typed references to the children of the item_dm_list layout: a RecyclerView and a TextView
 * under a LinearLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by id and hands them to the private constructor, and it can also be called on a
 * view inflated elsewhere.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemDmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final TextView tvTime;

  private ItemDmListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSecond,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvSecond = rvSecond;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while leaving attachment to the step below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Only the first absent view is reported, because the block is left as soon as a lookup fails.
    missingId: {
      id = R.id.rvSecond;
      RecyclerView rvSecond = rootView.findViewById(id);
      if (rvSecond == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after both lookups succeed.
      return new ItemDmListBinding((LinearLayout) rootView, rvSecond, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
