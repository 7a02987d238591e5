/*
 * Gives typed access to the item_search_user layout: a RelativeLayout root that holds one
 * ImageView and four TextViews. The inflate overloads inflate the layout and go through bind. bind
 * finds each child by ID and passes them to the private constructor. A missing child ends binding
 * with a NullPointerException that names its ID, so a returned binding never has null fields.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchoolName;

  private ItemSearchUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvDistance, @NonNull TextView tvGradeName, @NonNull TextView tvName,
      @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvDistance = tvDistance;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. This is the same as calling the three-argument
    // form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The add to parent below happens only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the view being looked up. If tv_distance is missing, for example,
    // the block is left with id set to tv_distance's ID, and that name appears in the error.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvGradeName;
      TextView tvGradeName = (TextView) rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = (TextView) rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemSearchUserBinding((RelativeLayout) rootView, ivHead, tvDistance, tvGradeName,
          tvName, tvSchoolName);
    }
    // getResourceName converts the numeric ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
