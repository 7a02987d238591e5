/*
 * Gives typed access to one item_comment view tree: a ConstraintLayout root with a user photo
 * ImageView, a RecyclerView for replies and five TextViews. The static inflate methods create the
 * tree, optionally add it to a parent, and pass it to bind, which looks up all seven children by
 * ID in declaration order. bind throws a NullPointerException naming the first child it cannot
 * find, so every public field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivUserPhoto;

    @NonNull
    public final RecyclerView rlvReply;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvCommentTime;

    @NonNull
    public final TextView tvExpandComment;

    @NonNull
    public final TextView tvPraise;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private; bind is the single path that creates instances, after checking each child.
     */
    private ItemCommentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivUserPhoto,
            @NonNull RecyclerView rlvReply,
            @NonNull TextView tvCommentContent,
            @NonNull TextView tvCommentTime,
            @NonNull TextView tvExpandComment,
            @NonNull TextView tvPraise,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivUserPhoto = ivUserPhoto;
        this.rlvReply = rlvReply;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentTime = tvCommentTime;
        this.tvExpandComment = tvExpandComment;
        this.tvPraise = tvPraise;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the caller then places getRoot() in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentBinding inflate(
                                             @NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent, when given, supplies layout params only. Adding the view is left to the
        // check below, which requires a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup updates id before searching, and the block's break skips the constructor
        // call, leaving id on the missing view.
        missingId: {
            id = R.id.iv_user_photo;
            ImageView ivUserPhoto = (ImageView) rootView.findViewById(id);
            if (ivUserPhoto == null) {
                break missingId;
            }

            id = R.id.rlv_reply;
            // Casts assume the layout declares these exact view classes; a mismatch raises a
            // ClassCastException instead of the missing-view error.
            RecyclerView rlvReply = (RecyclerView) rootView.findViewById(id);
            if (rlvReply == null) {
                break missingId;
            }

            id = R.id.tv_comment_content;
            TextView tvCommentContent = (TextView) rootView.findViewById(id);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = R.id.tv_comment_time;
            TextView tvCommentTime = (TextView) rootView.findViewById(id);
            if (tvCommentTime == null) {
                break missingId;
            }

            id = R.id.tv_expand_comment;
            TextView tvExpandComment = (TextView) rootView.findViewById(id);
            if (tvExpandComment == null) {
                break missingId;
            }

            id = R.id.tv_praise;
            TextView tvPraise = (TextView) rootView.findViewById(id);
            if (tvPraise == null) {
                break missingId;
            }

            // Example: if tv_user_name is the only absent ID, the six lookups before it succeed,
            // id becomes R.id.tv_user_name, and the exception names that resource.
            id = R.id.tv_user_name;
            TextView tvUserName = (TextView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ItemCommentBinding((ConstraintLayout) rootView, ivUserPhoto, rlvReply,
                    tvCommentContent, tvCommentTime, tvExpandComment, tvPraise, tvUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
