/*
 * Holds references into one item_black_list row: a LinearLayout root with an ImageView, a
 * RelativeLayout container and five TextViews. Building goes through inflate, which creates the
 * tree and may attach it to a parent, and then through bind, which resolves all seven child views
 * by ID in a fixed order. If any one is absent, bind throws a NullPointerException naming it, so
 * no binding is created half filled.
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

public final class ItemBlackListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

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
    public final TextView tvRemove;

    @NonNull
    public final TextView tvSchoolName;

    /**
     * Private; instances are made only by bind, once all seven views are found.
     */
    private ItemBlackListBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivHead,
            @NonNull RelativeLayout rlContent,
            @NonNull TextView tvGradeName,
            @NonNull TextView tvIntroduction,
            @NonNull TextView tvName,
            @NonNull TextView tvRemove,
            @NonNull TextView tvSchoolName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.rlContent = rlContent;
        this.tvGradeName = tvGradeName;
        this.tvIntroduction = tvIntroduction;
        this.tvName = tvName;
        this.tvRemove = tvRemove;
        this.tvSchoolName = tvSchoolName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, for callers that add
        // the view themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlackListBinding inflate(
                                               @NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The explicit addView below does that
        // only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlackListBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block skips the return and falls through to the throw, with
        // id still holding the ID that was not found.
        missingId: {
            id = R.id.ivHead;
            ImageView ivHead = (ImageView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.rlContent;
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

            // Example: if every view up to tvName resolves but tvRemove does not, id is
            // R.id.tvRemove at the break, and the message carries its resource name.
            id = R.id.tvRemove;
            TextView tvRemove = (TextView) rootView.findViewById(id);
            if (tvRemove == null) {
                break missingId;
            }

            id = R.id.tvSchoolName;
            TextView tvSchoolName = (TextView) rootView.findViewById(id);
            if (tvSchoolName == null) {
                break missingId;
            }

            return new ItemBlackListBinding((LinearLayout) rootView, ivHead, rlContent, tvGradeName,
                    tvIntroduction, tvName, tvRemove, tvSchoolName);
        }
        // getResourceName turns the integer ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
