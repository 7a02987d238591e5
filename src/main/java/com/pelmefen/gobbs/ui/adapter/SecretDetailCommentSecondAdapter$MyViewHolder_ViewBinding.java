/*
 * Wires the reply row holder's view fields to the views in an inflated row, and clears them again
 * on unbind. The constructor looks up each view by id in the source view and checks its class. A
 * missing view or a wrong type fails at once, with a message naming the field. unbind drops the
 * target reference first and then nulls every field, so the holder stops pointing at the row's
 * views, and a second call throws.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class SecretDetailCommentSecondAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private SecretDetailCommentSecondAdapter.MyViewHolder target;

  public SecretDetailCommentSecondAdapter$MyViewHolder_ViewBinding(SecretDetailCommentSecondAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.llExpandOrUp = Utils.findRequiredViewAsType(source, R.id.llExpandOrUp, "field 'llExpandOrUp'", LinearLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tvSecondName, "field 'tvSecondName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvExpandOrUp = Utils.findRequiredViewAsType(source, R.id.tvExpandOrUp, "field 'tvExpandOrUp'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecretDetailCommentSecondAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call is rejected rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.llExpandOrUp = null;
    target.rlHead = null;
    target.tvFirstName = null;
    target.tvSecondName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvExpandOrUp = null;
    target.ivHead = null;
  }
}
