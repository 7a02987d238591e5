/*
 * Binds the item_type_content layout, a FrameLayout root with one AppCompatTextView. inflate
 * inflates the layout and passes the root to bind.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemTypeContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvSiftContent;

    /**
     * Private, so instances exist only after bind has found the view.
     */
    private ItemTypeContentBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView tvSiftContent) {
        this.rootView = rootView;
        this.tvSiftContent = tvSiftContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTypeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTypeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that bind receives the root. A true
        // attachToParent calls addView on parent, so parent must be non-null.
        View root = inflater.inflate(R.layout.item_type_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTypeContentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A missing tv_sift_content is the only way to reach the throw, which then names it.
        missingId: {
            id = R.id.tv_sift_content;
            // A view with this id that is not an AppCompatTextView fails here with
            // ClassCastException.
            AppCompatTextView tvSiftContent = rootView.findViewById(id);
            if (tvSiftContent == null) {
                break missingId;
            }

            return new ItemTypeContentBinding((FrameLayout) rootView, tvSiftContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
