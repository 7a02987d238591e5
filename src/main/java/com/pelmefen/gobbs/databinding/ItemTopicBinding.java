/*
 * Binds the item_topic layout, giving non-null access to the two RecyclerViews under its
 * LinearLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up rvDataOne, then rvDataSecond, and throws if either is missing.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDataOne;

    @NonNull
    public final RecyclerView rvDataSecond;

    /**
     * Private, so instances come from bind only.
     */
    private ItemTopicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDataOne,
            @NonNull RecyclerView rvDataSecond) {
        this.rootView = rootView;
        this.rvDataOne = rvDataOne;
        this.rvDataSecond = rvDataSecond;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, so the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value as the layout root. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // If rvDataOne is absent, the throw names it and rvDataSecond is not searched. A missing
        // rvDataSecond can be reported only when the first view is found.
        missingId: {
            id = R.id.rvDataOne;
            RecyclerView rvDataOne = rootView.findViewById(id);
            if (rvDataOne == null) {
                break missingId;
            }

            id = R.id.rvDataSecond;
            RecyclerView rvDataSecond = rootView.findViewById(id);
            if (rvDataSecond == null) {
                break missingId;
            }

            return new ItemTopicBinding((LinearLayout) rootView, rvDataOne, rvDataSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
