/*
 * Binds twelve fields of UserQuestionBoxActivity to views in its layout, and sends clicks on
 * backup, tv_right and llTop to clickView, which matches the ids in its @OnClick. unbind clears
 * the fields and detaches those three listeners, and can succeed only once per binding.
 */
package com.pelmefen.gobbs.ui.activity;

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

public class UserQuestionBoxActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private UserQuestionBoxActivity target;

  /**
   * The three click views are kept so unbind can remove their listeners.
   */
  private View view7f090078;

  private View view7f090507;

  private View view7f090218;

  /**
   * Searches the whole window by starting from the decor view.
   */
  public UserQuestionBoxActivity_ViewBinding(UserQuestionBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or of the wrong type, so the layout needs all twelve
   * ids.
   */
  public UserQuestionBoxActivity_ViewBinding(final UserQuestionBoxActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backup, "field 'backup' and method 'clickView'");
    target.backup = Utils.castView(view, R.id.backup, "field 'backup'", ImageView.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'clickView'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTop, "field 'llTop' and method 'clickView'");
    target.llTop = Utils.castView(view, R.id.llTop, "field 'llTop'", LinearLayout.class);
    view7f090218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tvAnswerNum, "field 'tvAnswerNum'", TextView.class);
    target.tvQuestionBoxAlert = Utils.findRequiredViewAsType(source, R.id.tvQuestionBoxAlert, "field 'tvQuestionBoxAlert'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvQBIntroduce = Utils.findRequiredViewAsType(source, R.id.tvQBIntroduce, "field 'tvQBIntroduce'", TextView.class);
    // The id refreshLayout is bound to the field smartRefreshLayout, so the names differ.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserQuestionBoxActivity target = this.target;
    // Throws on a second call instead of dereferencing cleared view fields.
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

    // Removing the listeners drops their references to the activity before the views are released.
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
  }
}
