/*
 * Finds the fragment's two lists, title, scroll view, refresh layout and school filter inside the
 * given root and stores them in its fields. Debounced taps on the sort label and the more icon
 * both go to the same clickView handler. unbind may run only once: it nulls the fields and
 * detaches both listeners, so the views no longer hold the fragment.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds QuestionFragment's views from the fragment's root view into its fields and routes clicks to
 * target.clickView. unbind() undoes it.
 */
public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  private View tvTimeNumSortView;
  private View ivMoreView;

  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    target.rvQuestionBox = Utils.findRequiredViewAsType(source, R.id.rvQuestionBox, "field 'rvQuestionBox'", RecyclerView.class);
    target.tvQuestionBoxTitle = Utils.findRequiredViewAsType(source, R.id.tvQuestionBoxTitle, "field 'tvQuestionBoxTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    // The layout id and the field name differ here, and the error message uses the field name.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.cbShowSchool = Utils.findRequiredViewAsType(source, R.id.cbShowSchool, "field 'cbShowSchool'", CheckBox.class);
    // The description names both uses, so an error for a missing view reports the field and the
    // handler together.
    view = Utils.findRequiredView(source, R.id.tvTimeNumSort, "field 'tvTimeNumSort' and method 'clickView'");
    // The view is found once as a plain View for the listener, then cast, and castView throws if
    // it is not a TextView.
    target.tvTimeNumSort = Utils.castView(view, R.id.tvTimeNumSort, "field 'tvTimeNumSort'", TextView.class);
    tvTimeNumSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Only the click handler needs this view, so it is kept in a field just so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'clickView'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionBox = null;
    target.tvQuestionBoxTitle = null;
    target.rvData = null;
    target.scrollView = null;
    target.smartRefreshLayout = null;
    target.cbShowSchool = null;
    target.tvTimeNumSort = null;

    tvTimeNumSortView.setOnClickListener(null);
    tvTimeNumSortView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
