/*
 * Gives typed access to the item_album layout: a FrameLayout root holding a RecyclerView and a
 * month label. inflate creates the tree, optionally attaches it, and passes it to bind, which
 * resolves both children by ID and throws if either is absent.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemAlbumBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rlvPhoto;

    @NonNull
    public final AppCompatTextView tvMonth;

    private ItemAlbumBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView rlvPhoto,
            @NonNull AppCompatTextView tvMonth) {
        this.rootView = rootView;
        this.rlvPhoto = rlvPhoto;
        this.tvMonth = tvMonth;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumBinding inflate(
                                           @NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // parent is used only for layout params here. The tree is added to parent just when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order rlv_photo, then tv_month. Whichever is first found missing is
        // the ID left in id and reported by the exception.
        missingId: {
            id = R.id.rlv_photo;
            RecyclerView rlvPhoto = (RecyclerView) rootView.findViewById(id);
            if (rlvPhoto == null) {
                break missingId;
            }

            id = R.id.tv_month;
            AppCompatTextView tvMonth = (AppCompatTextView) rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            // rootView itself is cast to FrameLayout, so a different root type fails here with a
            // ClassCastException.
            return new ItemAlbumBinding((FrameLayout) rootView, rlvPhoto, tvMonth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
