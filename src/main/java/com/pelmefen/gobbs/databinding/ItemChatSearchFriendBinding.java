/*
 * Binds the item_chat_search_friend layout, whose root is a ConstraintLayout, to fields for a head
 * image, a name and two session labels. inflate creates the tree and optionally attaches it. bind
 * then finds the four children by ID and either returns the filled binding or throws, naming the
 * first one missing.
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

public final class ItemChatSearchFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSessionContent;

    @NonNull
    public final TextView tvSessionTime;

    private ItemChatSearchFriendBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivHead,
            @NonNull TextView tvName,
            @NonNull TextView tvSessionContent,
            @NonNull TextView tvSessionTime) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvName = tvName;
        this.tvSessionContent = tvSessionContent;
        this.tvSessionTime = tvSessionTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout params are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatSearchFriendBinding inflate(
                                                      @NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The false argument stops the inflater from attaching. addView below attaches only on
        // request and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_chat_search_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatSearchFriendBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run ivHead, tvName, tv_session_content, tv_session_time. Each sets id first, so
        // a break reports exactly the view that was absent.
        missingId: {
            id = R.id.ivHead;
            ImageView ivHead = (ImageView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_session_content;
            TextView tvSessionContent = (TextView) rootView.findViewById(id);
            if (tvSessionContent == null) {
                break missingId;
            }

            id = R.id.tv_session_time;
            TextView tvSessionTime = (TextView) rootView.findViewById(id);
            if (tvSessionTime == null) {
                break missingId;
            }

            // The root is cast rather than found, so bind must be given the ConstraintLayout at
            // the top of the item.
            return new ItemChatSearchFriendBinding((ConstraintLayout) rootView, ivHead, tvName,
                    tvSessionContent, tvSessionTime);
        }
        // Reached only through a break, so id is the failed lookup; for example, it is
        // tv_session_time when only that label is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
