/*
 * Binds the views of a SquareQaSecondDetailActivity to its fields and routes clicks on the
 * question avatar and the edit text to the activity's clickView. The constructor finds every view
 * by id under a root view and casts it to the type the field expects. Utils.findRequiredView
 * throws if an id is absent, so the layout must contain every id listed here. unbind then clears
 * the fields and the two listeners, and it may run only once per binding.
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
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public class SquareQaSecondDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared.
   */
  private SquareQaSecondDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the listener holds the activity.
   */
  private View ivQuestionHeadView;

  /**
   * The edit text has a click handler but no activity field, so this reference is its only handle.
   */
  private View tvEditView;

  public SquareQaSecondDetailActivity_ViewBinding(SquareQaSecondDetailActivity target) {
    // Looks ids up under the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SquareQaSecondDetailActivity_ViewBinding(final SquareQaSecondDetailActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.clQuestion = Utils.findRequiredViewAsType(source, R.id.cl_question, "field 'clQuestion'", ConstraintLayout.class);
    // The avatar is both a field and a click source, so it is found once as a plain View and then
    // cast.
    View view = Utils.findRequiredView(source, R.id.iv_question_head, "field 'ivQuestionHead' and method 'clickView'");
    target.ivQuestionHead = Utils.castView(view, R.id.iv_question_head, "field 'ivQuestionHead'", ImageView.class);
    ivQuestionHeadView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to
    // clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvQuestionUserName = Utils.findRequiredViewAsType(source, R.id.tv_question_user_name, "field 'tvQuestionUserName'", TextView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
    target.tvQuestionGradeName = Utils.findRequiredViewAsType(source, R.id.tv_question_gradeName, "field 'tvQuestionGradeName'", TextView.class);
    target.tvQuestionSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_question_schoolName, "field 'tvQuestionSchoolName'", TextView.class);
    target.clAnswer = Utils.findRequiredViewAsType(source, R.id.cl_answer, "field 'clAnswer'", ConstraintLayout.class);
    target.ivAnswerHead = Utils.findRequiredViewAsType(source, R.id.iv_answer_head, "field 'ivAnswerHead'", ImageView.class);
    target.tvAnswerUserName = Utils.findRequiredViewAsType(source, R.id.tv_answer_user_name, "field 'tvAnswerUserName'", TextView.class);
    target.tvAnswerGradeName = Utils.findRequiredViewAsType(source, R.id.tv_answer_gradeName, "field 'tvAnswerGradeName'", TextView.class);
    target.tvAnswerSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_answer_schoolName, "field 'tvAnswerSchoolName'", TextView.class);
    // No cast here, since only the click handler needs this view.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'clickView'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SquareQaSecondDetailActivity target = this.target;
    // A second unbind fails here instead of clearing an already detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvData = null;
    target.clQuestion = null;
    target.ivQuestionHead = null;
    target.tvQuestionUserName = null;
    target.tvQuestionContent = null;
    target.tvQuestionTime = null;
    target.tvQuestionGradeName = null;
    target.tvQuestionSchoolName = null;
    target.clAnswer = null;
    target.ivAnswerHead = null;
    target.tvAnswerUserName = null;
    target.tvAnswerGradeName = null;
    target.tvAnswerSchoolName = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    ivQuestionHeadView.setOnClickListener(null);
    ivQuestionHeadView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
