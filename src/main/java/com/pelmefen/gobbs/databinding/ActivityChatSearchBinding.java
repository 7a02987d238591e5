/*
 * Gives typed access to four required views of the activity_chat_search layout, whose root is a
 * FrameLayout. inflate inflates the layout and passes the root to bind, and bind can also be used
 * on its own. bind looks up each id in order and throws, naming the first one it cannot find.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

/**
 * 聊天搜索
 */
public final class ActivityChatSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final TextView tvCancel;

    /**
     * Private; bind is the only caller, and it passes only views it has confirmed are non-null.
     */
    private ActivityChatSearchBinding(@NonNull FrameLayout rootView,
                                      @NonNull EditText etSearch,
                                      @NonNull ImageView ivDel,
                                      @NonNull RecyclerView rvData,
                                      @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivDel = ivDel;
        this.rvData = rvData;
        this.tvCancel = tvCancel;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so it can shape layout params without attaching the
        // view. The addView below attaches it when asked, and it requires a non-null parent then.
        View root = inflater.inflate(R.layout.activity_chat_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatSearchBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return, and id is left at the failed lookup, such
        // as tv_cancel when only that view is missing.
        missingId:
        {
            id = R.id.etSearch;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivDel;
            ImageView ivDel = rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.rvData;
            RecyclerView rvData = rootView.findViewById(id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            return new ActivityChatSearchBinding((FrameLayout) rootView, etSearch, ivDel, rvData,
                    tvCancel);
        }
        // getResourceName converts the int id into its package:type/entry name for a readable
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
