/*
 * Binds the fragment's rvData and smartRefreshLayout fields to the views with ids rvData and
 * refreshLayout in the given root, and fails if either is missing or of the wrong type; unbind
 * clears both.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuestionBoxFragment_ViewBinding implements Unbinder {
    private MyQuestionBoxFragment target;

    public MyQuestionBoxFragment_ViewBinding(MyQuestionBoxFragment target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyQuestionBoxFragment target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.smartRefreshLayout = null;
    }
}
