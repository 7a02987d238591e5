/*
 * Fills MoreTopicFragment's three view fields by looking up their IDs in the inflated layout, and
 * clears them again on unbind.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreTopicFragment_ViewBinding implements Unbinder {
    private MoreTopicFragment target;

    /**
     * ButterKnife's findRequiredViewAsType throws when a view is missing or has the wrong type, so
     * a layout without these IDs fails here.
     */
    public MoreTopicFragment_ViewBinding(MoreTopicFragment target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MoreTopicFragment target = this.target;
        // Because target is set to null just below, a second unbind throws instead of silently
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.smartRefreshLayout = null;
        target.rlEmpty = null;
    }
}
