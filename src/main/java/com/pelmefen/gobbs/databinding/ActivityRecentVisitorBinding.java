/*
 * Binds the recent-visitor layout: a LinearLayout root containing a SmartRefreshLayout, a
 * RecyclerView for the data, a Toolbar and a tips label. inflate always ends in bind, which
 * resolves the four children in order. bind returns a binding only when all four are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing ID.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 最近访客页面
 */
public final class ActivityRecentVisitorBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view a caller places into its hierarchy, while the other
     * fields point at descendants of it.
     */
    private final LinearLayout rootView;

    /**
     * Pull-to-refresh container from the com.scwang SmartRefreshLayout library; its lookup is
     * typed to that class, so the layout must use it there.
     */
    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView rvData;

    public final Toolbar toolBar;

    public final TextView tvTips;

    private ActivityRecentVisitorBinding(LinearLayout rootView,
            SmartRefreshLayout refreshLayout, RecyclerView rvData,
            Toolbar toolBar, TextView tvTips) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvData = rvData;
        this.toolBar = toolBar;
        this.tvTips = tvTips;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRecentVisitorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecentVisitorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout's own root, which bind
        // needs to find the children beneath it.
        View root = inflater.inflate(R.layout.activity_recent_visitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block lets each failed lookup jump straight to the shared error path, with id
     * left holding the ID that failed.
     */
    public static ActivityRecentVisitorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvData;
            RecyclerView rvData = rootView.findViewById(id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // The root cast happens only after every child lookup succeeds, so a missing child is
            // reported before a wrong root class would be.
            return new ActivityRecentVisitorBinding((LinearLayout) rootView, refreshLayout, rvData,
                    toolBar, tvTips);
        }
        // Example: with no tvTips view, the exception reads "Missing required view with ID: "
        // followed by a name of the form package:id/tvTips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
