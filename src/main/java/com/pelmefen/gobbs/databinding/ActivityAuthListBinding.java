/*
 * Wraps the activity_auth_list layout, exposing seven required views inside its ConstraintLayout
 * root as final fields. The inflate overloads inflate the layout and pass the root to bind, and
 * bind can also be called on a root produced elsewhere. bind searches the tree for each id in a
 * set order and builds the object only if none is missing; otherwise it throws, naming the id that
 * failed first.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

/**
 * AuthList
 */
public final class ActivityAuthListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clFiles;
    @NonNull
    public final AppCompatImageView ivFiles;
    @NonNull
    public final AppCompatImageView ivWebsite;
    @NonNull
    public final AppCompatTextView tvFilesResult;

    @NonNull
    public final TextView tvNext;
    @NonNull
    public final AppCompatTextView tvWebsiteResult;
    /**
     * Typed only as View, so callers get no widget-specific methods without casting.
     */
    @NonNull
    public final View viewWayWebsite;

    /**
     * Private: the only caller is bind, which passes views it has already checked.
     */
    private ActivityAuthListBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout clFiles,
                                    @NonNull AppCompatImageView ivFiles,
                                    @NonNull AppCompatImageView ivWebsite,
                                    @NonNull AppCompatTextView tvFilesResult,
                                    @NonNull TextView tvNext,
                                    @NonNull AppCompatTextView tvWebsiteResult,
                                    @NonNull View viewWayWebsite) {
        this.rootView = rootView;
        this.clFiles = clFiles;
        this.ivFiles = ivFiles;
        this.ivWebsite = ivWebsite;
        this.tvFilesResult = tvFilesResult;
        this.tvNext = tvNext;
        this.tvWebsiteResult = tvWebsiteResult;
        this.viewWayWebsite = viewWayWebsite;
    }

    @Override
    public ConstraintLayout getRoot() {

        return rootView;
    }

    @NonNull
    public static ActivityAuthListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_auth_list, parent, false);
        if (attachToParent) {
            // Done only when attachToParent is true, and then parent must be non-null or addView
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id already set. For example, if
        // cl_files and iv_files are found but iv_website is not, the code after the block reports
        // iv_website.
        missingId:
        {
            id = R.id.cl_files;
            // findViewById searches the root and its descendants and returns the first match, so a
            // duplicated id binds whichever view it meets first.
            ConstraintLayout clFiles = rootView.findViewById(id);
            if (clFiles == null) {
                break missingId;
            }
            id = R.id.iv_files;
            AppCompatImageView ivFiles = rootView.findViewById(id);
            if (ivFiles == null) {
                break missingId;
            }
            id = R.id.iv_website;
            AppCompatImageView ivWebsite = rootView.findViewById(id);
            if (ivWebsite == null) {
                break missingId;
            }

            id = R.id.tv_files_result;
            AppCompatTextView tvFilesResult = rootView.findViewById(id);
            if (tvFilesResult == null) {
                break missingId;
            }
            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }
            id = R.id.tv_website_result;
            AppCompatTextView tvWebsiteResult = rootView.findViewById(id);
            if (tvWebsiteResult == null) {
                break missingId;
            }
            id = R.id.view_way_website;
            View viewWayWebsite = rootView.findViewById(id);
            if (viewWayWebsite == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; clFiles is a separate
            // ConstraintLayout found inside it.
            return new ActivityAuthListBinding((ConstraintLayout) rootView, clFiles, ivFiles, ivWebsite,
                    tvFilesResult, tvNext, tvWebsiteResult, viewWayWebsite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
