/*
 * Holds typed references to the views of the activity_at_user layout, so callers reach them
 * without their own lookups. Both inflate overloads inflate the layout and hand its root to bind,
 * and bind can also be called directly on a root inflated elsewhere. bind looks up each required
 * id in a fixed order and builds the object only when all five views are found; otherwise it
 * throws, naming the first missing id.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityAtUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final  View background;
    @NonNull
    public final  EditText etSearch;
    @NonNull
    public final  ImageView ivDel;

    @NonNull
    public final  RecyclerView rlvFriend;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private ActivityAtUserBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull View background,
                                  @NonNull EditText etSearch,
                                  @NonNull ImageView ivDel,
                                  @NonNull RecyclerView rlvFriend,
                                  @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.background = background;
        this.etSearch = etSearch;
        this.ivDel = ivDel;
        this.rlvFriend = rlvFriend;
        this.toolBar = toolBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAtUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAtUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; the addView below does the
        // attaching, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_at_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
       }

       return bind(root);
    }

    @NonNull
    public static ActivityAtUserBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block skips the return and reaches the throw with id still
        // set to the failed lookup; for example, if et_search is absent, the message names
        // et_search's id.
        missingId:
        {
            id = R.id.background;
            View background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivDel;
            ImageView ivDel = rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.rlv_friend;
            RecyclerView rlvFriend = rootView.findViewById(id);
            if (rlvFriend == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ActivityAtUserBinding((ConstraintLayout) rootView, background, etSearch, ivDel, rlvFriend, toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
