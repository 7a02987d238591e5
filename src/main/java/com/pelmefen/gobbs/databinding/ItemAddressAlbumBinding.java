/*
 * Binds the item_address_album layout to typed fields. inflate builds the view tree without
 * attaching it, optionally adds it to a parent, then hands it to bind, which finds the photo view
 * by ID and wraps the root. The root must be a LinearLayout, and it is exposed twice: as getRoot()
 * and as llContent.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemAddressAlbumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final LinearLayout llContent;

    private ItemAddressAlbumBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivPhoto,
            @NonNull LinearLayout llContent) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.llContent = llContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressAlbumBinding inflate(
                                                  @NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing false lets parent supply layout params while the inflater leaves the view
        // unattached. Attaching is done below instead, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_address_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressAlbumBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID looked up, so if a lookup fails, the message after the block names
        // that view.
        missingId: {
            id = R.id.ivPhoto;
            ImageView ivPhoto = (ImageView) rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            // There is no lookup here: llContent is the root itself, cast to LinearLayout.
            LinearLayout llContent = (LinearLayout) rootView;

            return new ItemAddressAlbumBinding((LinearLayout) rootView, ivPhoto, llContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
