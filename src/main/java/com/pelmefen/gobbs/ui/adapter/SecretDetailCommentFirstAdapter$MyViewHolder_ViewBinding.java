/*
 * Wires the top-level comment row holder to its layout: the constructor looks up each view by id
 * in the row's root view, including the nested reply list, and assigns it to the matching holder
 * field, and unbind nulls them again. The fields are valid only between these two calls.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class SecretDetailCommentFirstAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind clears it to mark the binding as released.
   */
  private SecretDetailCommentFirstAdapter.MyViewHolder target;

  public SecretDetailCommentFirstAdapter$MyViewHolder_ViewBinding(
      SecretDetailCommentFirstAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row layout or the view has another type;
    // the quoted text names the field in that error.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.rvSecond = Utils.findRequiredViewAsType(source, R.id.rvSecond, "field 'rvSecond'", RecyclerView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecretDetailCommentFirstAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and fails, so a binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.rvSecond = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvLike = null;
    target.ivHead = null;
  }
}
