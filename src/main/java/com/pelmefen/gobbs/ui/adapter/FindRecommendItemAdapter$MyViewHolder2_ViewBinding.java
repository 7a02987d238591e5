/*
 * Fills the two RecyclerView fields of the adapter's topic-block holder from its inflated row, and
 * clears them on unbind; construction fails at once if either id is missing or holds another view
 * class.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class FindRecommendItemAdapter$MyViewHolder2_ViewBinding implements Unbinder {
  private FindRecommendItemAdapter.MyViewHolder2 target;

  public FindRecommendItemAdapter$MyViewHolder2_ViewBinding(FindRecommendItemAdapter.MyViewHolder2 target,
      View source) {
    this.target = target;

    target.rvDataOne = Utils.findRequiredViewAsType(source, R.id.rvDataOne, "field 'rvDataOne'", RecyclerView.class);
    target.rvDataSecond = Utils.findRequiredViewAsType(source, R.id.rvDataSecond, "field 'rvDataSecond'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindRecommendItemAdapter.MyViewHolder2 target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDataOne = null;
    target.rvDataSecond = null;
  }
}
