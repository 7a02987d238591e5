/*
 * Binds the album layout, whose root is a FrameLayout holding one RecyclerView. inflate builds
 * R.layout.fragment_album, and bind looks the list up by id and stores both views for direct
 * access.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rlvAlbum;

  private FragmentAlbumBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rlvAlbum) {
    this.rootView = rootView;
    this.rlvAlbum = rlvAlbum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the flag below decides whether to add the view, so passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlv_album;
      RecyclerView rlvAlbum = rootView.findViewById(id);
      if (rlvAlbum == null) {
        break missingId;
      }

      // Reached only when the list was found; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentAlbumBinding((FrameLayout) rootView, rlvAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
