/*
 * Binds the activity's view fields to the views with matching IDs, and clears them again later.
 * One constructor searches the window's decor view; the other takes any root view. Each lookup
 * also passes a description of the field. unbind nulls every bound field and can succeed only
 * once.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;

public class OtherUserQuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the bindings as already cleared.
   */
  private OtherUserQuestionDetailActivity target;

  public OtherUserQuestionDetailActivity_ViewBinding(OtherUserQuestionDetailActivity target) {
    // The decor view is the root of the whole window, so the lookups cover the activity's full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OtherUserQuestionDetailActivity_ViewBinding(OtherUserQuestionDetailActivity target,
      View source) {
    this.target = target;

    // The "field 'toolBar'" text names the field in the error ButterKnife raises when the ID is
    // missing or the view has another type.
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

  @Override
  public void unbind() {
    OtherUserQuestionDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field means the activity no longer holds references to its views after
    // unbinding.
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
