/*
 * Wires the search-result row holder to its layout: the constructor looks up each view by id in
 * the row's root view and assigns it to the matching holder field, and unbind nulls them again.
 * The fields are usable only between these two calls.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class SearchFriendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the binding as released.
   */
  private SearchFriendAdapter.MyViewHolder target;

  public SearchFriendAdapter$MyViewHolder_ViewBinding(SearchFriendAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row layout or the view has another type;
    // the quoted text names the field in that error.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFriendAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and fails, so a binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvIntroduction = null;
    target.tvTime = null;
  }
}
