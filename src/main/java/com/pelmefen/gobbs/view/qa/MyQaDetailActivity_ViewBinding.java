/*
 * Binds MyQaDetailActivity's views into its fields by id and wires five of them to the activity's
 * clickView through debouncing listeners. The constructor finds each view and stores it in a
 * field. For each clickable view it also keeps the view in a private field, so unbind can detach
 * its listener. Two of these, tvAskQuestion and tvShare, get only a click listener and no activity
 * field. unbind nulls the activity's fields first, then removes each listener and drops the kept
 * views.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

/**
 * Binds MyQaDetailActivity's views from its content view into its fields and routes clicks to
 * target.clickView. unbind() undoes it.
 */
public class MyQaDetailActivity_ViewBinding implements Unbinder {
  private MyQaDetailActivity target;

  /**
   * These are held only so unbind can remove the click listeners; tvAskQuestionView and
   * tvShareView have no matching field on the activity.
   */
  private View backupView;
  private View ivRightView;
  private View ivQuestionHeadView;
  private View tvAskQuestionView;
  private View tvShareView;

  /**
   * Looks up views under the window's decor view, so setContentView must already have run.
   */
  public MyQaDetailActivity_ViewBinding(MyQaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQaDetailActivity_ViewBinding(final MyQaDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the listener, and the description names both, so a
    // missing id reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.backup, "field 'backup' and method 'clickView'");
    target.backup = Utils.castView(view, R.id.backup, "field 'backup'", ImageView.class);
    backupView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap reaches clickView once. All five listeners pass the tapped view, so clickView
    // must tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'clickView'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQuestionHead, "field 'ivQuestionHead' and method 'clickView'");
    target.ivQuestionHead = Utils.castView(view, R.id.ivQuestionHead, "field 'ivQuestionHead'", ImageView.class);
    ivQuestionHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvQuestionUserName = Utils.findRequiredViewAsType(source, R.id.tv_question_user_name, "field 'tvQuestionUserName'", TextView.class);
    target.tvQuestionGradeName = Utils.findRequiredViewAsType(source, R.id.tvQuestionGradeName, "field 'tvQuestionGradeName'", TextView.class);
    target.tvQuestionSchoolName = Utils.findRequiredViewAsType(source, R.id.tvQuestionSchoolName, "field 'tvQuestionSchoolName'", TextView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tvQuestionTime, "field 'tvQuestionTime'", TextView.class);
    // llQuestionContent and llAnswerContent are cast to ConstraintLayout, so the layout must
    // declare them as that type or binding throws.
    target.llQuestionContent = Utils.findRequiredViewAsType(source, R.id.llQuestionContent, "field 'llQuestionContent'", ConstraintLayout.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
    target.ivAnswerHead = Utils.findRequiredViewAsType(source, R.id.ivAnswerHead, "field 'ivAnswerHead'", ImageView.class);
    target.tvAnswerUserName = Utils.findRequiredViewAsType(source, R.id.tv_answer_user_name, "field 'tvAnswerUserName'", TextView.class);
    target.tvAnswerGradeName = Utils.findRequiredViewAsType(source, R.id.tvAnswerGradeName, "field 'tvAnswerGradeName'", TextView.class);
    target.tvAnswerSchoolName = Utils.findRequiredViewAsType(source, R.id.tvAnswerSchoolName, "field 'tvAnswerSchoolName'", TextView.class);
    target.llAnswerContent = Utils.findRequiredViewAsType(source, R.id.llAnswerContent, "field 'llAnswerContent'", ConstraintLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
    // This view is only a click target with no activity field, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.tvAskQuestion, "method 'clickView'");
    tvAskQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'clickView'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQaDetailActivity target = this.target;
    // A second unbind throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backup = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivQuestionHead = null;
    target.tvQuestionUserName = null;
    target.tvQuestionGradeName = null;
    target.tvQuestionSchoolName = null;
    target.tvQuestionTime = null;
    target.llQuestionContent = null;
    target.tvQuestionContent = null;
    target.ivAnswerHead = null;
    target.tvAnswerUserName = null;
    target.tvAnswerGradeName = null;
    target.tvAnswerSchoolName = null;
    target.llAnswerContent = null;
    target.rvData = null;
    target.ivBG = null;

    // Removing the listeners drops the anonymous classes that hold the activity; without this,
    // taps would still call clickView on an activity whose fields are now null.
    backupView.setOnClickListener(null);
    backupView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivQuestionHeadView.setOnClickListener(null);
    ivQuestionHeadView = null;
    tvAskQuestionView.setOnClickListener(null);
    tvAskQuestionView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
