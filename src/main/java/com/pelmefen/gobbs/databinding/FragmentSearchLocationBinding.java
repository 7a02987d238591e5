/*
 * Holds typed references to the views of the location-search layout, whose root is a LinearLayout.
 * inflate builds the tree from R.layout.fragment_search_location and hands it to bind. bind finds
 * six child views by id in a fixed order and passes them to the private constructor, or throws a
 * NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class FragmentSearchLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final EditText etSearchLocation;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RecyclerView rlvSearchLocation;

  @NonNull
  public final TextView tvLocateName;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FragmentSearchLocationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardSearch, @NonNull EditText etSearchLocation, @NonNull ImageView ivDel,
      @NonNull RecyclerView rlvSearchLocation, @NonNull TextView tvLocateName,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.etSearchLocation = etSearchLocation;
    this.ivDel = ivDel;
    this.rlvSearchLocation = rlvSearchLocation;
    this.tvLocateName = tvLocateName;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters; the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attachment happens through addView
    // below, and only when the flag asks for it.
    View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it names the view that was absent.
    missingId: {
      id = R.id.card_search;
      CardView cardSearch = rootView.findViewById(id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.et_search_location;
      EditText etSearchLocation = rootView.findViewById(id);
      if (etSearchLocation == null) {
        break missingId;
      }

      // If card_search and et_search_location are found but ivDel is not, id is R.id.ivDel at the
      // break. The message names ivDel, and rlv_search_location, tvLocateName and tv_search are
      // never searched.
      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rlv_search_location;
      RecyclerView rlvSearchLocation = rootView.findViewById(id);
      if (rlvSearchLocation == null) {
        break missingId;
      }

      id = R.id.tvLocateName;
      TextView tvLocateName = rootView.findViewById(id);
      if (tvLocateName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException rather than the missing-view error.
      return new FragmentSearchLocationBinding((LinearLayout) rootView, cardSearch,
          etSearchLocation, ivDel, rlvSearchLocation, tvLocateName, tvSearch);
    }
    // getResourceName maps the int id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
