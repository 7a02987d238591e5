/*
 * Connects UserQuestionDetailActivity to its layout. The constructor looks up each required view
 * under a root view and stores seventeen of them in the activity's fields. It also attaches
 * debounced click listeners to five views, and every one of those listeners calls the activity's
 * clickView. The five clickable views are kept here as well so that unbind can later detach their
 * listeners. Construction only works once the layout exists under the root, and unbind may run
 * only once; after it, the activity's bound fields are null.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class UserQuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private UserQuestionDetailActivity target;

  /**
   * Clickable views held so unbind can remove their listeners; the first three are also stored in
   * activity fields, the last two exist only here.
   */
  private View backupViewRef;
  private View ivRightViewRef;
  private View ivQuestionHeadViewRef;
  private View tvAskQuestionView;
  private View tvShareView;

  public UserQuestionDetailActivity_ViewBinding(UserQuestionDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserQuestionDetailActivity_ViewBinding(final UserQuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string is what
    // appears in that error.
    view = Utils.findRequiredView(source, R.id.backup, "field 'backup' and method 'clickView'");
    // castView fails, naming the field, if the found view is not an ImageView.
    target.backup = Utils.castView(view, R.id.backup, "field 'backup'", ImageView.class);
    backupViewRef = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches clickView
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'clickView'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Lookups of views with no click handler find and cast in one step.
    target.llQuestionContent = Utils.findRequiredViewAsType(source, R.id.llQuestionContent, "field 'llQuestionContent'", ConstraintLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivQuestionHead, "field 'ivQuestionHead' and method 'clickView'");
    target.ivQuestionHead = Utils.castView(view, R.id.ivQuestionHead, "field 'ivQuestionHead'", ImageView.class);
    ivQuestionHeadViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ivAnswerHead = Utils.findRequiredViewAsType(source, R.id.ivAnswerHead, "field 'ivAnswerHead'", ImageView.class);
    target.llAnswerContent = Utils.findRequiredViewAsType(source, R.id.llAnswerContent, "field 'llAnswerContent'", ConstraintLayout.class);
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
    target.tvQuestionUserName = Utils.findRequiredViewAsType(source, R.id.tv_question_user_name, "field 'tvQuestionUserName'", TextView.class);
    target.tvQuestionGradeName = Utils.findRequiredViewAsType(source, R.id.tvQuestionGradeName, "field 'tvQuestionGradeName'", TextView.class);
    target.tvQuestionSchoolName = Utils.findRequiredViewAsType(source, R.id.tvQuestionSchoolName, "field 'tvQuestionSchoolName'", TextView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tvQuestionTime, "field 'tvQuestionTime'", TextView.class);
    target.tvAnswerUserName = Utils.findRequiredViewAsType(source, R.id.tv_answer_user_name, "field 'tvAnswerUserName'", TextView.class);
    target.tvAnswerGradeName = Utils.findRequiredViewAsType(source, R.id.tvAnswerGradeName, "field 'tvAnswerGradeName'", TextView.class);
    target.tvAnswerSchoolName = Utils.findRequiredViewAsType(source, R.id.tvAnswerSchoolName, "field 'tvAnswerSchoolName'", TextView.class);
    // tvAskQuestion has no activity field; only its listener is bound, so this reference is the
    // only handle kept to it.
    view = Utils.findRequiredView(source, R.id.tvAskQuestion, "method 'clickView'");
    tvAskQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Same as tvAskQuestion: a listener only, no field on the activity.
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
    UserQuestionDetailActivity target = this.target;
    // A second unbind fails loudly instead of touching a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on; any use of
    // these fields after unbind will find null.
    target.backup = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llQuestionContent = null;
    target.rvData = null;
    target.ivQuestionHead = null;
    target.ivAnswerHead = null;
    target.llAnswerContent = null;
    target.ivBG = null;
    target.tvQuestionUserName = null;
    target.tvQuestionGradeName = null;
    target.tvQuestionSchoolName = null;
    target.tvQuestionContent = null;
    target.tvQuestionTime = null;
    target.tvAnswerUserName = null;
    target.tvAnswerGradeName = null;
    target.tvAnswerSchoolName = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable.
    backupViewRef.setOnClickListener(null);
    backupViewRef = null;
    ivRightViewRef.setOnClickListener(null);
    ivRightViewRef = null;
    ivQuestionHeadViewRef.setOnClickListener(null);
    ivQuestionHeadViewRef = null;
    tvAskQuestionView.setOnClickListener(null);
    tvAskQuestionView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
