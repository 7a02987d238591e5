/*
 * Gives typed access to the item_search_place layout: a LinearLayout root with a CardView, an
 * ImageView and two TextViews. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each child by ID and returns a binding only if all four are present. Otherwise it
 * throws, naming the first missing ID.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemSearchPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cdCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  private ItemSearchPlaceBinding(@NonNull LinearLayout rootView, @NonNull CardView cdCover,
      @NonNull ImageView ivCover, @NonNull TextView tvDescribe, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cdCover = cdCover;
    this.ivCover = ivCover;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root use the parent's layout params. The
    // next line adds it only on request.
    View root = inflater.inflate(R.layout.item_search_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPlaceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each writes its ID to id first. A null result breaks
    // here to report that ID.
    missingId: {
      id = R.id.cdCover;
      CardView cdCover = (CardView) rootView.findViewById(id);
      if (cdCover == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = (TextView) rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All children were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemSearchPlaceBinding((LinearLayout) rootView, cdCover, ivCover, tvDescribe,
          tvName);
    }
    // Turns the stored ID into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
