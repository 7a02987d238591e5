/*
 * Gives typed access to the eight required views of the activity_auth_website layout: an editable
 * text field, two guide images, a toolbar and four text views. An instance comes from inflate,
 * which inflates the layout and forwards the root to bind, or from bind called directly on an
 * existing root. bind looks up every id in declaration order, leaves at the first one that is
 * absent, and throws with that id's resource name. All fields are final and refer to views in that
 * one tree.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityAuthWebsiteBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than
     * a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatEditText etWebsiteCode;
    @NonNull
    public final AppCompatImageView ivGuide;
    @NonNull
    public final ImageView ivGuidePreview;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvAuthWebsite;
    @NonNull
    public final AppCompatTextView tvCodeHint;
    @NonNull
    public final TextView tvCodeWay;
    @NonNull
    public final AppCompatTextView tvCodeWayHint;

    /**
     * Every parameter is non-null by contract; bind is the only path that calls this, and it
     * enforces that contract.
     */
    private ActivityAuthWebsiteBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatEditText etWebsiteCode,
                                       @NonNull AppCompatImageView ivGuide,
                                       @NonNull ImageView ivGuidePreview,
                                       @NonNull Toolbar toolBar,
                                       @NonNull TextView tvAuthWebsite,
                                       @NonNull AppCompatTextView tvCodeHint,
                                       @NonNull TextView tvCodeWay,
                                       @NonNull AppCompatTextView tvCodeWayHint) {
        this.rootView = rootView;
        this.etWebsiteCode = etWebsiteCode;
        this.ivGuide = ivGuide;
        this.ivGuidePreview = ivGuidePreview;
        this.toolBar = toolBar;
        this.tvAuthWebsite = tvAuthWebsite;
        this.tvCodeHint = tvCodeHint;
        this.tvCodeWay = tvCodeWay;
        this.tvCodeWayHint = tvCodeWayHint;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result stays detached until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthWebsiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the inflater the parent's layout params without adding
        // the view, leaving the single addView below to attach it.
        View root = inflater.inflate(R.layout.activity_auth_website, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthWebsiteBinding bind(@NonNull View rootView) {
        int id;
        // The label lets each null check jump straight to the error path below, without nesting
        // eight if statements.
        missingId:
        {
            id = R.id.et_website_code;
            AppCompatEditText etWebsiteCode = rootView.findViewById(id);
            if (etWebsiteCode == null) {
                break missingId;
            }

            id = R.id.iv_guide;
            AppCompatImageView ivGuide = rootView.findViewById(id);
            if (ivGuide == null) {
                break missingId;
            }

            id = R.id.iv_guide_preview;
            ImageView ivGuidePreview = rootView.findViewById(id);
            if (ivGuidePreview == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_auth_website;
            TextView tvAuthWebsite = rootView.findViewById(id);
            if (tvAuthWebsite == null) {
                break missingId;
            }

            id = R.id.tv_code_hint;
            AppCompatTextView tvCodeHint = rootView.findViewById(id);
            if (tvCodeHint == null) {
                break missingId;
            }

            id = R.id.tv_code_way;
            TextView tvCodeWay = rootView.findViewById(id);
            if (tvCodeWay == null) {
                break missingId;
            }

            id = R.id.tv_code_way_hint;
            AppCompatTextView tvCodeWayHint = rootView.findViewById(id);
            if (tvCodeWayHint == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. This matters because several
            // are TextView or AppCompatTextView, and a swap would still compile.
            return new ActivityAuthWebsiteBinding((ConstraintLayout) rootView, etWebsiteCode, ivGuide,
                    ivGuidePreview, toolBar, tvAuthWebsite, tvCodeHint, tvCodeWay, tvCodeWayHint);
        }
        // id still holds the failed lookup (for example tv_code_hint, if only that view is
        // absent), and getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
