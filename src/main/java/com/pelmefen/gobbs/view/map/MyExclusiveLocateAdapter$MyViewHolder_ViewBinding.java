/*
 * Fills the three view fields of a MyExclusiveLocateAdapter row holder from its item view, and
 * nulls them on unbind so the holder no longer keeps those views.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class MyExclusiveLocateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyExclusiveLocateAdapter.MyViewHolder target;

  public MyExclusiveLocateAdapter$MyViewHolder_ViewBinding(MyExclusiveLocateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type throws at once, naming the field.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    MyExclusiveLocateAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.tvName = null;
    target.tvDetail = null;
  }
}
