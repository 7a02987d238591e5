/*
 * Holds typed references to the nine required views of the activity_auth_files layout: four image
 * views, a toolbar and four text views. Callers get an instance through inflate, which inflates
 * the layout and forwards its root to bind, or they call bind on a root they already have. bind
 * checks each id in turn and stops at the first view it cannot find, reporting that id by name in
 * a NullPointerException. The references are final and set once, so they stay tied to the one
 * inflated tree.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityAuthFilesBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout, which narrows the View return type declared by
     * ViewBinding.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBackDelete;
    @NonNull
    public final ImageView ivFront;
    @NonNull
    public final ImageView ivFrontDelete;
    @NonNull
    public final Toolbar tooBar;
    @NonNull
    public final TextView tvAuthFiles;
    @NonNull
    public final TextView tvBackTips;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvFrontTips;

    private ActivityAuthFilesBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView ivBack,
                                     @NonNull ImageView ivBackDelete,
                                     @NonNull ImageView ivFront,
                                     @NonNull ImageView ivFrontDelete,
                                     @NonNull Toolbar tooBar,
                                     @NonNull TextView tvAuthFiles,
                                     @NonNull TextView tvBackTips,
                                     @NonNull TextView tvDescription,
                                     @NonNull TextView tvFrontTips) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBackDelete = ivBackDelete;
        this.ivFront = ivFront;
        this.ivFrontDelete = ivFrontDelete;
        this.tooBar = tooBar;
        this.tvAuthFiles = tvAuthFiles;
        this.tvBackTips = tvBackTips;
        this.tvDescription = tvDescription;
        this.tvFrontTips = tvFrontTips;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthFilesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a root with no parent, so the root element's layout_ attributes are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view itself, so attaching happens
        // only once, in the addView below.
        View root = inflater.inflate(R.layout.activity_auth_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthFilesBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_back_delete;
            ImageView ivBackDelete = rootView.findViewById(id);
            if (ivBackDelete == null) {
                break missingId;
            }

            id = R.id.iv_front;
            ImageView ivFront = rootView.findViewById(id);
            if (ivFront == null) {
                break missingId;
            }

            id = R.id.iv_front_delete;
            ImageView ivFrontDelete = rootView.findViewById(id);
            if (ivFrontDelete == null) {
                break missingId;
            }

            id = R.id.too_bar;
            Toolbar tooBar = rootView.findViewById(id);
            if (tooBar == null) {
                break missingId;
            }

            id = R.id.tv_auth_files;
            TextView tvAuthFiles = rootView.findViewById(id);
            if (tvAuthFiles == null) {
                break missingId;
            }

            id = R.id.tv_back_tips;
            TextView tvBackTips = rootView.findViewById(id);
            if (tvBackTips == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_front_tips;
            TextView tvFrontTips = rootView.findViewById(id);
            if (tvFrontTips == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null. The arguments must follow the
            // constructor's parameter order, since several share a type and a swap would still
            // compile.
            return new ActivityAuthFilesBinding((ConstraintLayout) rootView, ivBack, ivBackDelete,
                    ivFront, ivFrontDelete, tooBar, tvAuthFiles, tvBackTips, tvDescription,
                    tvFrontTips);
        }
        // getResourceName yields the id's package:type/entry name, so the message shows an entry
        // such as id/iv_front instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
