/*
 * Binds the views of a UserAnsweredQaActivity to its fields and sends clicks on five of them to
 * the activity's clickView. These are the back arrow, right text, top bar, question-box alert and
 * intro text, the same ids that clickView handles. Each id is looked up under a root view, and
 * Utils throws if one is missing. unbind then clears every field and detaches the five listeners,
 * and it may run only once per binding.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserAnsweredQaActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared.
   */
  private UserAnsweredQaActivity target;

  /**
   * The five View fields below are kept only so unbind can remove their click listeners.
   */
  private View backupView;

  private View tvRightView;

  private View llTopView;

  private View tvQuestionBoxAlertView;

  private View tvQBIntroduceView;

  public UserAnsweredQaActivity_ViewBinding(UserAnsweredQaActivity target) {
    // Looks ids up under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UserAnsweredQaActivity_ViewBinding(final UserAnsweredQaActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a plain View, cast into its activity field, kept here
    // for unbind, and given a debouncing listener that forwards to clickView.
    view = Utils.findRequiredView(source, R.id.backup, "field 'backup' and method 'clickView'");
    target.backup = Utils.castView(view, R.id.backup, "field 'backup'", ImageView.class);
    backupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'clickView'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTop, "field 'llTop' and method 'clickView'");
    target.llTop = Utils.castView(view, R.id.llTop, "field 'llTop'", LinearLayout.class);
    llTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tvAnswerNum, "field 'tvAnswerNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQuestionBoxAlert, "field 'tvQuestionBoxAlert' and method 'clickView'");
    target.tvQuestionBoxAlert = Utils.castView(view, R.id.tvQuestionBoxAlert, "field 'tvQuestionBoxAlert'", TextView.class);
    tvQuestionBoxAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQBIntroduce, "field 'tvQBIntroduce' and method 'clickView'");
    target.tvQBIntroduce = Utils.castView(view, R.id.tvQBIntroduce, "field 'tvQBIntroduce'", TextView.class);
    tvQBIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The activity field is named smartRefreshLayout, while the layout id is refreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserAnsweredQaActivity target = this.target;
    // A second unbind fails here instead of clearing an already detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backup = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivHead = null;
    target.llTop = null;
    target.rvData = null;
    target.ivBG = null;
    target.tvAnswerNum = null;
    target.tvQuestionBoxAlert = null;
    target.tvUserName = null;
    target.tvQBIntroduce = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    backupView.setOnClickListener(null);
    backupView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llTopView.setOnClickListener(null);
    llTopView = null;
    tvQuestionBoxAlertView.setOnClickListener(null);
    tvQuestionBoxAlertView = null;
    tvQBIntroduceView.setOnClickListener(null);
    tvQBIntroduceView = null;
  }
}
