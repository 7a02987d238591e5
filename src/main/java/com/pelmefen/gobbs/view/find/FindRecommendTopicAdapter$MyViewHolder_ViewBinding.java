/*
 * Looks up the rank icon and name text of a MyViewHolder row by id when constructed, and unbind
 * later nulls both holder fields so the views are released.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class FindRecommendTopicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FindRecommendTopicAdapter.MyViewHolder target;

  public FindRecommendTopicAdapter$MyViewHolder_ViewBinding(
      FindRecommendTopicAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain both ivRank and tvName, or binding
    // fails.
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.ivRank, "field 'ivRank'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    FindRecommendTopicAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRank = null;
    target.tvName = null;
  }
}
