/*
 * Fills a SecretAdapter.MyViewHolder's view fields from its row layout and clears them again. The
 * constructor runs when ButterKnife.bind is called in the holder's constructor, and it looks up
 * each of the eleven ids in the inflated row. unbind drops every reference so the views can be
 * released.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class SecretAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SecretAdapter.MyViewHolder target;

  public SecretAdapter$MyViewHolder_ViewBinding(SecretAdapter.MyViewHolder target,
      View source) {
    // Kept so unbind knows which holder to clear; it is null once unbound.
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the layout lacks the id or the
    // view has another type. A renamed id in item_secret2 therefore fails at bind time, not as a
    // null later.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.rlPhotoContent = Utils.findRequiredViewAsType(source, R.id.rlPhotoContent, "field 'rlPhotoContent'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvPrise = Utils.findRequiredViewAsType(source, R.id.tvPrise, "field 'tvPrise'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivMorePhoto = Utils.findRequiredViewAsType(source, R.id.ivMorePhoto, "field 'ivMorePhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecretAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivPhoto = null;
    target.rlPhotoContent = null;
    target.llContent = null;
    target.tvTopicTitle = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvPrise = null;
    target.tvComment = null;
    target.tvTime = null;
    target.ivMorePhoto = null;
  }
}
