/*
 * Connects QuestionFragment's view fields to the inflated layout and sends clicks on two of those
 * views to its clickView method. The constructor looks up each view by resource id through
 * ButterKnife's Utils, which fails if a required view is missing or of the wrong type, and stores
 * it in the fragment's field. The two clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners later. unbind can run only once: it clears the target
 * reference first, then nulls every bound field and removes both listeners.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects a
     * second call.
     */
    private QuestionFragment target;

    /**
     * Holds the clickable view on its own, so its listener can still be removed after the
     * fragment's field has been nulled.
     */
    private View view2131296741;
    private View view2131296442;

    public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
        this.target = target;

        View view;
        target.rvQuestionBox = Utils.findRequiredViewAsType(source, R.id.rvQuestionBox, "field 'rvQuestionBox'", RecyclerView.class);
        // Looked up as a plain View first because the same reference is both cast into the field
        // and given the click listener.
        view = Utils.findRequiredView(source, R.id.tvTimeNumSort, "field 'tvTimeNumSort' and method 'clickView'");
        target.tvTimeNumSort = Utils.castView(view, R.id.tvTimeNumSort, "field 'tvTimeNumSort'", TextView.class);
        view2131296741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.cbShowSchool = Utils.findRequiredViewAsType(source, R.id.cbShowSchool, "field 'cbShowSchool'", CheckBox.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvQuestionBoxTitle = Utils.findRequiredViewAsType(source, R.id.tvQuestionBoxTitle, "field 'tvQuestionBoxTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'clickView'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view2131296442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    }

    @Override
    public void unbind() {
        QuestionFragment target = this.target;
        // A second call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvQuestionBox = null;
        target.tvTimeNumSort = null;
        target.rvData = null;
        target.cbShowSchool = null;
        target.smartRefreshLayout = null;
        target.tvQuestionBoxTitle = null;
        target.ivMore = null;
        target.scrollView = null;

        view2131296741.setOnClickListener(null);
        view2131296741 = null;
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
    }
}
