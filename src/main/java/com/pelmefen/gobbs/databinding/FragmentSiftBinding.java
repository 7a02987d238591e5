/*
 * Binds the fragment_sift layout, whose root is a LinearLayout, to three required children: a
 * RecyclerView and two TextViews. inflate builds the tree and forwards it to bind, which resolves
 * each child by id and fails fast if one is absent.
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

public final class FragmentSiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvSiftContent;

  @NonNull
  public final TextView tvSiftTitle;

  @NonNull
  public final TextView tvSure;

  private FragmentSiftBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvSiftContent, @NonNull TextView tvSiftTitle,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rlvSiftContent = rlvSiftContent;
    this.tvSiftTitle = tvSiftTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind always receives the inflated root itself; passing true
    // here would make inflate return parent instead.
    View root = inflater.inflate(R.layout.fragment_sift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and any null jumps out of the labeled block to the error path
    // with id naming the missing view.
    missingId: {
      id = R.id.rlv_sift_content;
      RecyclerView rlvSiftContent = rootView.findViewById(id);
      if (rlvSiftContent == null) {
        break missingId;
      }

      id = R.id.tv_sift_title;
      TextView tvSiftTitle = rootView.findViewById(id);
      if (tvSiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new FragmentSiftBinding((LinearLayout) rootView, rlvSiftContent, tvSiftTitle, tvSure);
    }
    // getResourceName turns the int id into a readable name such as com.pelmefen.gobbs:id/tv_sure
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
