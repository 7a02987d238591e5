/*
 * Binds the item_topic_recommend_item layout, a RelativeLayout root holding a rank ImageView and a
 * name TextView. inflate feeds the layout root to bind, which returns a binding only if both views
 * are present.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemTopicRecommendItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so only bind constructs it.
     */
    private ItemTopicRecommendItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivRank, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivRank = ivRank;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below so that this call returns the layout root. parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_topic_recommend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicRecommendItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // ivRank is checked before tvName, so if both are absent the message names ivRank. Ids are
        // resolved under rootView only, so the same tvName id in item_topic_recommend_more does
        // not interfere.
        missingId: {
            id = R.id.ivRank;
            ImageView ivRank = rootView.findViewById(id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemTopicRecommendItemBinding((RelativeLayout) rootView, ivRank, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
