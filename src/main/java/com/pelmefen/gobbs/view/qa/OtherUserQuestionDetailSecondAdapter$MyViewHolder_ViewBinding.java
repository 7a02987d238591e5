/*
 * Connects the fifteen views of a question-detail row to the matching fields of
 * OtherUserQuestionDetailSecondAdapter.MyViewHolder. These cover the card and avatar, the action
 * bar with its left and right buttons, the name, grade, school, reply alert, content and time
 * texts, and the photo area with its count badge. The constructor looks up each view by resource
 * id and checks its type. unbind nulls every field and the holder reference, and succeeds only on
 * the first call.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class OtherUserQuestionDetailSecondAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OtherUserQuestionDetailSecondAdapter.MyViewHolder target;

  public OtherUserQuestionDetailSecondAdapter$MyViewHolder_ViewBinding(
      OtherUserQuestionDetailSecondAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the row layout or
    // the view has another class. Every view listed here must exist in
    // item_find_question_detail_second.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.llFunction, "field 'llFunction'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvReplyAlert = Utils.findRequiredViewAsType(source, R.id.tvReplyAlert, "field 'tvReplyAlert'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rlPhotoCount = Utils.findRequiredViewAsType(source, R.id.rlPhotoCount, "field 'rlPhotoCount'", RelativeLayout.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tvPhotoCount, "field 'tvPhotoCount'", TextView.class);
    target.rlPhotoContent = Utils.findRequiredViewAsType(source, R.id.rlPhotoContent, "field 'rlPhotoContent'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    OtherUserQuestionDetailSecondAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so a repeat call fails at the check
    // instead of touching the holder again.
    this.target = null;

    target.llContent = null;
    target.ivHead = null;
    target.llFunction = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvReplyAlert = null;
    target.tvContent = null;
    target.tvTime = null;
    target.rlPhotoCount = null;
    target.tvPhotoCount = null;
    target.rlPhotoContent = null;
    target.ivPhoto = null;
  }
}
