/*
 * Binds the R.layout.item_my_exclusive_locate tree, a LinearLayout root holding a RelativeLayout
 * and two TextViews. The inflate overloads build the tree and hand it to bind. bind looks up the
 * three children by id, returns a holder with final references when all are found, and otherwise
 * throws NullPointerException naming the first missing id.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemMyExclusiveLocateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under R.id.rlContent must be a RelativeLayout or a subclass, or bind's cast throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  private ItemMyExclusiveLocateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyExclusiveLocateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyExclusiveLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below; a given parent only supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.item_my_exclusive_locate, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyExclusiveLocateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run rlContent, tvDetail, tvName; a tree lacking tvDetail reports R.id.tvDetail and
      // never tries tvName.
      id = R.id.rlContent;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      // R.id.tvName is the same constant other layouts use, but the search is limited to
      // rootView's tree.
      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new ItemMyExclusiveLocateBinding((LinearLayout) rootView, rlContent, tvDetail, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
