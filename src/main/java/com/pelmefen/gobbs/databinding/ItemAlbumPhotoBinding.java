/*
 * Binds the item_album_photo layout, a FrameLayout root with one ImageView, so callers reach the
 * image without repeated lookups. The inflate overloads build the tree and feed it to bind, which
 * checks that the image view exists before constructing the binding.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemAlbumPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivAlbum;

    private ItemAlbumPhotoBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView ivAlbum) {
        this.rootView = rootView;
        this.ivAlbum = ivAlbum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumPhotoBinding inflate(
                                                @NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The new view is added to parent only when attachToParent is true, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.item_album_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumPhotoBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only ID the exception can report is iv_album.
        missingId: {
            id = R.id.iv_album;
            ImageView ivAlbum = (ImageView) rootView.findViewById(id);
            if (ivAlbum == null) {
                break missingId;
            }

            // The root is not found by ID; it is cast directly, so it must be the FrameLayout
            // itself.
            return new ItemAlbumPhotoBinding((FrameLayout) rootView, ivAlbum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
