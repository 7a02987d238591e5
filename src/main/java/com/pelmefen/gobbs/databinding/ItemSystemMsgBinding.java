/*
 * Binds the item_system_msg layout. bind finds two image views and three text views by id under a
 * ConstraintLayout root and returns them as non-null fields, throwing if any is absent. The
 * inflate overloads inflate that layout and hand its root to bind.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemSystemMsgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every view has been found.
     */
    private ItemSystemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivContent,
            @NonNull ImageView ivLogo, @NonNull TextView tvContent, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.ivLogo = ivLogo;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot apply the root's own layout_ attributes, and the
        // root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand with addView so that the inflater returns the layout root
        // rather than parent. A true attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.item_system_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemMsgBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Views are searched in field order, and the first null breaks to the throw with id set to
        // that view. For example, a missing tv_time is the one reported, and tv_title is not
        // searched.
        missingId: {
            id = R.id.iv_content;
            ImageView ivContent = rootView.findViewById(id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if bind was handed a root that is not a ConstraintLayout.
            return new ItemSystemMsgBinding((ConstraintLayout) rootView, ivContent, ivLogo,
                    tvContent, tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
