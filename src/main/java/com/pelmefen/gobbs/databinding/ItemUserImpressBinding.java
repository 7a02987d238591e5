/*
 * Binds the item_user_impress layout under a ConstraintLayout root. It exposes that root a second
 * time as clContent, plus two image views and four text views. inflate passes the inflated root to
 * bind, which looks up the six child views by id and throws on the first one missing. clContent
 * needs no lookup.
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

public final class ItemUserImpressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivImpressStatus;

    @NonNull
    public final ImageView ivPhotoFrom;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvImpressContent;

    @NonNull
    public final TextView tvNameFrom;

    @NonNull
    public final TextView tvPraise;

    /**
     * Private, and bind passes the same ConstraintLayout as both rootView and clContent.
     */
    private ItemUserImpressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ImageView ivImpressStatus,
            @NonNull ImageView ivPhotoFrom, @NonNull TextView tvComment,
            @NonNull TextView tvImpressContent, @NonNull TextView tvNameFrom,
            @NonNull TextView tvPraise) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivImpressStatus = ivImpressStatus;
        this.ivPhotoFrom = ivPhotoFrom;
        this.tvComment = tvComment;
        this.tvImpressContent = tvImpressContent;
        this.tvNameFrom = tvNameFrom;
        this.tvPraise = tvPraise;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserImpressBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserImpressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_impress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserImpressBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // clContent is the root itself, so clContent and getRoot() return the same object, and
            // changes through either apply to both. This cast runs before any id is set and cannot
            // break to the throw. A root that is not a ConstraintLayout fails here with
            // ClassCastException instead.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            // Lookups then run in order: status icon, photo, then the four text views. For
            // example, a missing tv_comment leaves id as R.id.tv_comment at the break, and the
            // three later views are not searched.
            id = R.id.iv_impress_status;
            ImageView ivImpressStatus = rootView.findViewById(id);
            if (ivImpressStatus == null) {
                break missingId;
            }

            id = R.id.iv_photo_from;
            ImageView ivPhotoFrom = rootView.findViewById(id);
            if (ivPhotoFrom == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_impress_content;
            TextView tvImpressContent = rootView.findViewById(id);
            if (tvImpressContent == null) {
                break missingId;
            }

            id = R.id.tv_name_from;
            TextView tvNameFrom = rootView.findViewById(id);
            if (tvNameFrom == null) {
                break missingId;
            }

            id = R.id.tv_praise;
            TextView tvPraise = rootView.findViewById(id);
            if (tvPraise == null) {
                break missingId;
            }

            return new ItemUserImpressBinding((ConstraintLayout) rootView, clContent,
                    ivImpressStatus, ivPhotoFrom, tvComment, tvImpressContent, tvNameFrom,
                    tvPraise);
        }
        // getResourceName turns the recorded id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
