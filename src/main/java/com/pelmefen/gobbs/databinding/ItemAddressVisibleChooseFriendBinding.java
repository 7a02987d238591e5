/*
 * Wraps one inflated item_address_visible_choose_friend view tree in an object holding direct
 * references to its eight child views and its LinearLayout root. Callers either inflate a new
 * tree, which then flows into bind, or pass an existing tree straight to bind. bind looks the
 * children up by ID in a fixed order and stops at the first one not found, throwing with that
 * view's resource name, so a returned binding always has every field set.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemAddressVisibleChooseFriendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvGradeName;

    @NonNull
    public final TextView tvIntroduction;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSchoolName;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so that every instance comes from bind after each view has been checked non-null.
     */
    private ItemAddressVisibleChooseFriendBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivChoose,
            @NonNull ImageView ivHead,
            @NonNull RelativeLayout rlContent,
            @NonNull TextView tvGradeName,
            @NonNull TextView tvIntroduction,
            @NonNull TextView tvName,
            @NonNull TextView tvSchoolName,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivChoose = ivChoose;
        this.ivHead = ivHead;
        this.rlContent = rlContent;
        this.tvGradeName = tvGradeName;
        this.tvIntroduction = tvIntroduction;
        this.tvName = tvName;
        this.tvSchoolName = tvSchoolName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressVisibleChooseFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater has no container to build layout params from, so the
        // layout attributes on the XML root may be left unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressVisibleChooseFriendBinding inflate(
                                                                @NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // The view is created with parent's layout params but not attached. Attaching happens only
        // when attachToParent is true, and then parent must not be null for addView to work.
        View root = inflater.inflate(R.layout.item_address_visible_choose_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressVisibleChooseFriendBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, and a break leaves it on the failed ID. For
        // example, if ivChoose and ivHead are found but rlContent is not, the exception names
        // rlContent.
        missingId: {
            id = R.id.ivChoose;
            ImageView ivChoose = (ImageView) rootView.findViewById(id);
            if (ivChoose == null) {
                break missingId;
            }

            id = R.id.ivHead;
            ImageView ivHead = (ImageView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.rlContent;
            // Each cast must match the view's class in the layout; otherwise bind fails with a
            // ClassCastException rather than the missing-view error.
            RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tvGradeName;
            TextView tvGradeName = (TextView) rootView.findViewById(id);
            if (tvGradeName == null) {
                break missingId;
            }

            id = R.id.tvIntroduction;
            TextView tvIntroduction = (TextView) rootView.findViewById(id);
            if (tvIntroduction == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSchoolName;
            TextView tvSchoolName = (TextView) rootView.findViewById(id);
            if (tvSchoolName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast, not looked up, so bind accepts only a tree whose top view is a
            // LinearLayout.
            return new ItemAddressVisibleChooseFriendBinding((LinearLayout) rootView, ivChoose,
                    ivHead, rlContent, tvGradeName, tvIntroduction, tvName, tvSchoolName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
