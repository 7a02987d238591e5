/*
 * Looks up each view a list-row holder needs in an inflated item layout and stores it in that
 * holder's fields, then sets those fields back to null when unbind is called. The constructor
 * fills every field in one pass. unbind works once per instance and throws on any later call.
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

public class UserSecretItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private UserSecretItemAdapter.MyViewHolder target;

  public UserSecretItemAdapter$MyViewHolder_ViewBinding(
      UserSecretItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is a required one: if the id is missing from source, ButterKnife throws an
    // exception that names the field, rather than leaving that field null.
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
    // Copy to a local, then clear the field before nulling the views, so any repeated call reaches
    // the "already cleared" check.
    UserSecretItemAdapter.MyViewHolder target = this.target;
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
