/*
 * Connects the notice screen's toolbar, refresh layout, list and empty-state text to the
 * activity's fields by looking them up in a view tree, and clears those fields again on unbind.
 * All four lookups are required, so the layout must contain every one of these IDs with a matching
 * view type.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs.
     */
    public NoticeActivity_ViewBinding(NoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        // The target is nulled before the fields, so a second unbind fails loudly here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.smartRefreshLayout = null;
        target.rvData = null;
        target.tvEmpty = null;
    }
}
