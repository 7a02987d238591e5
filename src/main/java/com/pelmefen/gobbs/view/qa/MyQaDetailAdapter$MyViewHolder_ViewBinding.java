/*
 * Connects the fifteen view fields of a MyQaDetailAdapter row holder to views looked up by id in
 * the row layout, and releases them on unbind. The binding keeps a reference to the holder from
 * construction until unbind. unbind nulls every field and then refuses any further call.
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

public class MyQaDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is non-null only between construction and unbind, and its null state is what marks the
   * bindings as cleared.
   */
  private MyQaDetailAdapter.MyViewHolder target;

  public MyQaDetailAdapter$MyViewHolder_ViewBinding(
      MyQaDetailAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, throws with the quoted
    // field name, so the row layout must supply all fifteen views with these exact types.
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
    MyQaDetailAdapter.MyViewHolder target = this.target;
    // A second call to unbind throws here instead of clearing an already cleared holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder no longer references its row views, and its fields must not be
    // used until a new binding fills them.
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
