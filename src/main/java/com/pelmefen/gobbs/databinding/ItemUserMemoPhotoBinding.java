/*
 * Binds the item_user_memo_photo layout, a LinearLayout root holding a CardView and an ImageView.
 * inflate hands the inflated root to bind, which looks up both by id and returns them as non-null
 * fields or throws.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemUserMemoPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cdCover;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * Private, and bind is the only caller.
     */
    private ItemUserMemoPhotoBinding(@NonNull LinearLayout rootView, @NonNull CardView cdCover,
            @NonNull ImageView ivPhoto) {
        this.rootView = rootView;
        this.cdCover = cdCover;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserMemoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserMemoPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind gets the layout root. Attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_user_memo_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserMemoPhotoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // cdCover is searched first. If it is absent, the error names cdCover and ivPhoto is never
        // searched. findViewById searches all descendants, so ivPhoto is found whether it sits
        // inside the card or beside it.
        missingId: {
            id = R.id.cdCover;
            CardView cdCover = rootView.findViewById(id);
            if (cdCover == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemUserMemoPhotoBinding((LinearLayout) rootView, cdCover, ivPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
