/*
 * Connects the view fields of OtherQaDetailActivity to the views with matching ids in its layout,
 * and releases them on unbind.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

/**
 * Holds the activity between binding and unbind; null marks the bindings as already cleared.
 */
public class OtherQaDetailActivity_ViewBinding implements Unbinder {
  private OtherQaDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public OtherQaDetailActivity_ViewBinding(OtherQaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type. A layout change that
   * drops or retypes one of these ids therefore fails here, at bind time.
   */
  public OtherQaDetailActivity_ViewBinding(OtherQaDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
    target.llQuestionContent = Utils.findRequiredViewAsType(source, R.id.llQuestionContent, "field 'llQuestionContent'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.ivQuestionHead = Utils.findRequiredViewAsType(source, R.id.ivQuestionHead, "field 'ivQuestionHead'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.tvQuestionName = Utils.findRequiredViewAsType(source, R.id.tvQuestionName, "field 'tvQuestionName'", TextView.class);
    target.tvQuestionGradeName = Utils.findRequiredViewAsType(source, R.id.tvQuestionGradeName, "field 'tvQuestionGradeName'", TextView.class);
    target.tvQuestionSchoolName = Utils.findRequiredViewAsType(source, R.id.tvQuestionSchoolName, "field 'tvQuestionSchoolName'", TextView.class);
    target.tvQuestionDetail = Utils.findRequiredViewAsType(source, R.id.tvQuestionDetail, "field 'tvQuestionDetail'", TextView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tvQuestionTime, "field 'tvQuestionTime'", TextView.class);
  }

  /**
   * Nulls every bound field so the activity stops referencing its views. A second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    OtherQaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ivBG = null;
    target.llQuestionContent = null;
    target.rvData = null;
    target.ivQuestionHead = null;
    target.rlContent = null;
    target.tvQuestionName = null;
    target.tvQuestionGradeName = null;
    target.tvQuestionSchoolName = null;
    target.tvQuestionDetail = null;
    target.tvQuestionTime = null;
  }
}
