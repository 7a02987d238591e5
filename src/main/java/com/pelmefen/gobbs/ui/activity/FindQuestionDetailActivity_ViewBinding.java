/*
 * Binds a FindQuestionDetailActivity's views to its fields and sends clicks on four of them to its
 * clickView method, then undoes all of it in unbind. The constructor looks up each view by id in
 * the source view, casts it and stores it in the activity. The four clickable views are also kept
 * here so unbind can remove their listeners. unbind may run only once after construction; a second
 * call throws.
 */
package com.pelmefen.gobbs.ui.activity;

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

public class FindQuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses null to mark that the bindings are gone.
   */
  private FindQuestionDetailActivity target;

  /**
   * This field and the three below hold the clickable views ivHead, tvFocus, ivBack and ivRight in
   * that order, only so unbind can remove their listeners.
   */
  private View view7f09019f;

  private View view7f090438;

  private View view7f090193;

  private View view7f0901b4;

  /**
   * Looks views up from the window's decor view, so the activity's layout must already be set or
   * the required lookups fail.
   */
  public FindQuestionDetailActivity_ViewBinding(FindQuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindQuestionDetailActivity_ViewBinding(final FindQuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when no view has this
    // id.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'clickView'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view7f09019f = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'clickView'");
    target.tvFocus = Utils.castView(view, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    view7f090438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tvQuestionTitle, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tvQuestionTime, "field 'tvQuestionTime'", TextView.class);
    target.tvCountTotal = Utils.findRequiredViewAsType(source, R.id.tvCountTotal, "field 'tvCountTotal'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.cbShowSchool = Utils.findRequiredViewAsType(source, R.id.cbShowSchool, "field 'cbShowSchool'", CheckBox.class);
    // No activity field is bound to ivBack or ivRight; only their clicks are wired.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickView'");
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'clickView'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindQuestionDetailActivity target = this.target;
    // A second unbind is caught here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.rvData = null;
    target.tvFocus = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvQuestionTitle = null;
    target.tvQuestionTime = null;
    target.tvCountTotal = null;
    target.smartRefreshLayout = null;
    target.cbShowSchool = null;

    // Removing each listener frees the listener's reference to the activity, so a view that
    // outlives the activity does not keep it reachable.
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
  }
}
