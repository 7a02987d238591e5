/*
 * Fills the black-list row holder's seven view fields from the inflated row by id, and nulls them
 * in unbind. Every lookup is required, so a missing id or mismatched view type throws when the
 * holder is built. That surfaces layout drift before any bind runs. The ids and types here must
 * stay in step with the holder's @BindView fields and the item_black_list layout.
 */
package com.pelmefen.gobbs.view.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class BlackListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BlackListAdapter.MyViewHolder target;

  @UiThread
  public BlackListAdapter$MyViewHolder_ViewBinding(BlackListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    // tvRemove is the only view the adapter attaches a click handler to.
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tvRemove, "field 'tvRemove'", TextView.class);
  }

  @Override
  public void unbind() {
    BlackListAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views after unbinding.
    target.rlContent = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvGradeName = null;
    target.tvSchoolName = null;
    target.tvIntroduction = null;
    target.tvRemove = null;
  }
}
