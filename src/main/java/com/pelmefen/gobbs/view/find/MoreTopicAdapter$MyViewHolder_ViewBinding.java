/*
 * Fills the four view fields of a MoreTopicAdapter row holder from its item view, and nulls them
 * on unbind; after that, a second unbind throws.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class MoreTopicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoreTopicAdapter.MyViewHolder target;

  public MoreTopicAdapter$MyViewHolder_ViewBinding(MoreTopicAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view is not of the
    // stated type.
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.ivRank, "field 'ivRank'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreTopicAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRank = null;
    target.tvName = null;
    target.llContent = null;
    target.tvValue = null;
  }
}
