/*
 * Links the seven view fields of a SearchFriendAdapter.MyViewHolder to the child views of its row
 * with the matching ids, and sets them back to null on unbind.
 */
package com.pelmefen.gobbs.view.impress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class SearchFriendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchFriendAdapter.MyViewHolder target;

  public SearchFriendAdapter$MyViewHolder_ViewBinding(SearchFriendAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row or is of
    // another view type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivMasterFlag = Utils.findRequiredViewAsType(source, R.id.iv_master_flag, "field 'ivMasterFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchFriendAdapter.MyViewHolder target = this.target;
    // unbind may run only once. After it, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvIntroduction = null;
    target.tvTime = null;
    target.ivMasterFlag = null;
  }
}
