/*
 * Connects UserSecretFragment's four view fields to their layout IDs in a source view and clears
 * them again on unbind. Each lookup requires its view to exist with the expected type, and unbind
 * may run only once.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserSecretFragment_ViewBinding implements Unbinder {
    private UserSecretFragment target;

    /**
     * Fills all four fields as soon as it is constructed. The text label passed to each lookup
     * names the field in the error raised when a view is missing.
     */
    public UserSecretFragment_ViewBinding(UserSecretFragment target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
        target.tvSecretTitle = Utils.findRequiredViewAsType(source, R.id.tvSecretTitle, "field 'tvSecretTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        UserSecretFragment target = this.target;
        // The target is set to null on the first unbind, so a second call fails here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.smartRefreshLayout = null;
        target.rlEmpty = null;
        target.tvSecretTitle = null;
    }
}
