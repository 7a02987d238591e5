/*
 * Looks up the fifteen views that a second-level Q&A item holder uses inside an inflated item
 * view, writes them into the holder's fields, and clears them again in unbind. The constructor
 * runs first, with the holder and its root view. unbind may then run once; a second call throws
 * because the stored target is already null. Each lookup passes a field description that Utils
 * puts into its error when a view with that id is missing or has another type.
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

public class SquareQaSecondDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It is kept until unbind so those fields can be
   * cleared, and unbind sets it to null to mark the binding as spent.
   */
  private SquareQaSecondDetailAdapter.MyViewHolder target;

  public SquareQaSecondDetailAdapter$MyViewHolder_ViewBinding(SquareQaSecondDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required. Utils throws instead of leaving a field null when the id is
    // absent or the view is not of the given class, so the item layout must contain all fifteen
    // ids.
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
    target.rlPhotoContent = Utils.findRequiredViewAsType(source, R.id.rlPhotoContent, "field 'rlPhotoContent'", RelativeLayout.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tvPhotoCount, "field 'tvPhotoCount'", TextView.class);
    target.rlPhotoCount = Utils.findRequiredViewAsType(source, R.id.rlPhotoCount, "field 'rlPhotoCount'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    SquareQaSecondDetailAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind. The first call nulls target, so a repeat fails at once
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the item view tree be collected even while the holder object
    // is still reachable.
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
    target.rlPhotoContent = null;
    target.tvPhotoCount = null;
    target.rlPhotoCount = null;
    target.ivPhoto = null;
  }
}
