/*
 * Binds the item_team_member layout, whose root is a LinearLayoutCompat holding a member photo
 * ImageView and a name TextView. inflate builds the layout and passes its root to bind, which
 * checks that both views exist before building the binding.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemTeamMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivMemberPhoto;

    @NonNull
    public final TextView tvMemberName;

    /**
     * Private, and reached only from bind once both views are known to be non-null.
     */
    private ItemTeamMemberBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView ivMemberPhoto, @NonNull TextView tvMemberName) {
        this.rootView = rootView;
        this.ivMemberPhoto = ivMemberPhoto;
        this.tvMemberName = tvMemberName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent is used only for layout params. Attaching happens below, so the returned
        // view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.item_team_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamMemberBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The photo is looked up first, so if both views are absent the error names
        // iv_member_photo. A missing name view alone is reported as tv_member_name.
        missingId: {
            id = R.id.iv_member_photo;
            ImageView ivMemberPhoto = rootView.findViewById(id);
            if (ivMemberPhoto == null) {
                break missingId;
            }

            id = R.id.tv_member_name;
            TextView tvMemberName = rootView.findViewById(id);
            if (tvMemberName == null) {
                break missingId;
            }

            // rootView must be a LinearLayoutCompat, or this cast throws.
            return new ItemTeamMemberBinding((LinearLayoutCompat) rootView, ivMemberPhoto,
                    tvMemberName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
