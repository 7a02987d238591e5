/*
 * Looks up the toolbar, the list, the refresh layout and the empty-state container of a
 * PhoneContactActivity and stores them in its fields. unbind clears those fields again. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.pelmefen.gobbs.view.impress;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhoneContactActivity_ViewBinding implements Unbinder {
    private PhoneContactActivity target;

    public PhoneContactActivity_ViewBinding(PhoneContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneContactActivity_ViewBinding(PhoneContactActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout
        // mismatch fails as soon as the screen opens.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PhoneContactActivity target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity with no view references after unbind.
        target.toolBar = null;
        target.rvData = null;
        target.smartRefreshLayout = null;
        target.rlEmpty = null;
    }
}
