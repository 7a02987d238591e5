/*
 * Binds the tvName view of a MyViewHolder2 row: the constructor looks it up once by id, and unbind
 * releases it by nulling the holder field.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class FindRecommendTopicAdapter$MyViewHolder2_ViewBinding implements Unbinder {
  private FindRecommendTopicAdapter.MyViewHolder2 target;

  public FindRecommendTopicAdapter$MyViewHolder2_ViewBinding(
      FindRecommendTopicAdapter.MyViewHolder2 target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    FindRecommendTopicAdapter.MyViewHolder2 target = this.target;
    // A second unbind call fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
