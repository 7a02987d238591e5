/*
 * Looks up the question-detail screen's views in an inflated hierarchy, stores them in the
 * activity's fields and routes four of them (head image, focus text, back and right icons) to the
 * activity's single clickView handler. The constructors do all lookups at once, and unbind later
 * reverses the work. It nulls the activity fields, detaches the listeners and drops its own
 * references, so the activity must not touch these fields after unbinding. Each lookup names the
 * field or method in its description string so that a missing or wrongly typed view produces a
 * readable error.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SquareQaDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private SquareQaDetailActivity target;

    /**
     * Kept only so unbind can remove the listeners, including from the back and right icons that
     * have no activity field.
     */
    private View ivHeadView;
    private View tvFocusView;
    private View ivBackView;
    private View ivRightView;

    public SquareQaDetailActivity_ViewBinding(SquareQaDetailActivity activity) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public SquareQaDetailActivity_ViewBinding(final SquareQaDetailActivity activity, View view) {
        this.target = activity;

        // Looked up as a plain View first because the same view serves both the typed field and
        // the click listener.
        View ivHead = Utils.findRequiredView(view, R.id.ivHead, "field 'ivHead' and method 'clickView'");
        activity.ivHead = Utils.castView(ivHead, R.id.ivHead, "field 'ivHead'", ImageView.class);
        ivHeadView = ivHead;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so rapid taps do not call clickView twice.
        ivHead.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.clickView(view);
            }
        });

        activity.rvData = Utils.findRequiredViewAsType(view, R.id.rvData, "field 'rvData'", RecyclerView.class);

        View tvFocus = Utils.findRequiredView(view, R.id.tvFocus, "field 'tvFocus' and method 'clickView'");
        activity.tvFocus = Utils.castView(tvFocus, R.id.tvFocus, "field 'tvFocus'", TextView.class);
        tvFocusView = tvFocus;
        tvFocus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.clickView(view);
            }
        });

        activity.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        activity.tvGradeName = Utils.findRequiredViewAsType(view, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
        activity.tvSchoolName = Utils.findRequiredViewAsType(view, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
        activity.tvQuestionTitle = Utils.findRequiredViewAsType(view, R.id.tvQuestionTitle, "field 'tvQuestionTitle'", TextView.class);
        activity.tvQuestionTime = Utils.findRequiredViewAsType(view, R.id.tvQuestionTime, "field 'tvQuestionTime'", TextView.class);
        activity.tvCountTotal = Utils.findRequiredViewAsType(view, R.id.tvCountTotal, "field 'tvCountTotal'", TextView.class);
        // The layout id is refreshLayout even though the field is smartRefreshLayout; renaming
        // either side needs both names kept in step here.
        activity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        activity.cbShowSchool = Utils.findRequiredViewAsType(view, R.id.cbShowSchool, "field 'cbShowSchool'", CheckBox.class);

        // Bound only for its click; the activity gets no field for the back icon, so clickView
        // must tell views apart by view id.
        ivBackView = Utils.findRequiredView(view, R.id.ivBack, "method 'clickView'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.clickView(view);
            }
        });

        ivRightView = Utils.findRequiredView(view, R.id.ivRight, "method 'clickView'");
        ivRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.clickView(view);
            }
        });
    }

    @Override
    public void unbind() {
        SquareQaDetailActivity activity = this.target;
        // A second unbind call fails here rather than silently succeeding, which exposes
        // double-release bugs.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.ivHead = null;
        activity.rvData = null;
        activity.tvFocus = null;
        activity.tvName = null;
        activity.tvGradeName = null;
        activity.tvSchoolName = null;
        activity.tvQuestionTitle = null;
        activity.tvQuestionTime = null;
        activity.tvCountTotal = null;
        activity.smartRefreshLayout = null;
        activity.cbShowSchool=null;

        // Clearing the listener drops the anonymous class that holds the activity, so a view that
        // outlives the activity does not keep it reachable.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvFocusView.setOnClickListener(null);
        tvFocusView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
