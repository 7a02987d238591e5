/*
 * Binds the R.layout.item_more_topic tree, whose root is a RelativeLayout, to four children: an
 * ImageView, a LinearLayout and two TextViews. The inflate overloads create the tree and pass it
 * to bind, which resolves the children by id in order and builds the holder only when all four are
 * present. On the first missing child, bind throws NullPointerException with that id's resource
 * name. The fields are final and set once in the private constructor.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemMoreTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRank;

  /**
   * The view under R.id.llContent must be a LinearLayout or a subclass, or bind's cast throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemMoreTopicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRank,
      @NonNull LinearLayout llContent, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.llContent = llContent;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_more_topic, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the report: if both llContent and tvValue are absent, the walk stops at
      // llContent and only that id appears in the message.
      id = R.id.ivRank;
      ImageView ivRank = (ImageView) rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast after the child lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemMoreTopicBinding((RelativeLayout) rootView, ivRank, llContent, tvName,
          tvValue);
    }
    // Converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
