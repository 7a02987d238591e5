/*
 * Binds the six required views of the activity_back_ground_locate_detail layout, whose root is a
 * FrameLayout, to final fields. inflate builds the view tree and hands it to bind, and bind can be
 * used alone on a tree inflated elsewhere. bind finds each id in order and throws on the first one
 * missing, so an instance always holds six non-null views.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public final class ActivityBackGroundLocateDetailBinding implements ViewBinding {
    /**
     * getRoot returns this as a FrameLayout, which narrows ViewBinding's View return type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBackgroud;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * Typed as CommonToolbar, so the view under the toolBar id in the layout must be that class
     * for bind's assignment to succeed.
     */
    @NonNull
    public final CommonToolbar toolBar;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvName;

    private ActivityBackGroundLocateDetailBinding(@NonNull FrameLayout rootView,
                                                  @NonNull ImageView ivBackgroud,
                                                  @NonNull ImageView ivPhoto,
                                                  @NonNull CommonToolbar toolBar,
                                                  @NonNull TextView tvDescribe,
                                                  @NonNull TextView tvDetail,
                                                  @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivBackgroud = ivBackgroud;
        this.ivPhoto = ivPhoto;
        this.toolBar = toolBar;
        this.tvDescribe = tvDescribe;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBackGroundLocateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackGroundLocateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view itself. Attachment happens only
        // once, through the addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_back_ground_locate_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBackGroundLocateDetailBinding bind(@NonNull View rootView) {
        // Set before every lookup, so on failure it holds the id of the view that was not found.
        int id;
        missingId:
        {
            id = R.id.ivBackgroud;
            ImageView ivBackgroud = rootView.findViewById(id);
            if (ivBackgroud == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.toolBar;
            CommonToolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tvDescribe;
            TextView tvDescribe = rootView.findViewById(id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            // The last lookup: if only tvName is absent, the five earlier checks pass, the break
            // fires here, and the message names tvName.
            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the root element of the layout to be a FrameLayout.
            return new ActivityBackGroundLocateDetailBinding((FrameLayout) rootView, ivBackgroud,
                    ivPhoto, toolBar, tvDescribe, tvDetail, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
