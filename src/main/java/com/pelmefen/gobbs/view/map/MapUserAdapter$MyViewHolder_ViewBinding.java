/*
 * Looks up the five views of a map user row by id when constructed and nulls each holder field in
 * unbind, which may run only once before it throws IllegalStateException.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class MapUserAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MapUserAdapter.MyViewHolder target;

  public MapUserAdapter$MyViewHolder_ViewBinding(MapUserAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    // The tvTime field is bound to the tv_distance id; MapUserAdapter writes both distance and
    // online time into it.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MapUserAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvTime = null;
  }
}
