/*
 * Binds the four view fields of FindRecommendFragment. The constructor looks each view up by ID in
 * the given root view and casts it to the field's type, and unbind sets all four back to null.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FindRecommendFragment_ViewBinding implements Unbinder {
    private FindRecommendFragment target;

    /**
     * findRequiredViewAsType throws when no view has the ID, naming the field in the message.
     */
    public FindRecommendFragment_ViewBinding(FindRecommendFragment target, View source) {
        this.target = target;

        target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.bannerDetail, "field 'bannerDetail'", Banner.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FindRecommendFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerDetail = null;
        target.rvData = null;
        target.scrollView = null;
        target.smartRefreshLayout = null;
    }
}
