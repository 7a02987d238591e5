/*
 * Looks up the eleven child views of a post row by resource id and stores each one in the matching
 * field of the holder passed in. unbind later clears every one of those fields and this object's
 * reference to the holder. Utils.findRequiredViewAsType throws if an id is missing or the view has
 * another type, so the layout must contain all eleven ids with these view classes. unbind may run
 * only once.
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

public class SecretTopicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is nulled on unbind so that a second unbind is detected.
   */
  private SecretTopicAdapter.MyViewHolder target;

  public SecretTopicAdapter$MyViewHolder_ViewBinding(SecretTopicAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names the field in its message, so a failure reports which view was missing.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.rlPhotoContent = Utils.findRequiredViewAsType(source, R.id.rlPhotoContent, "field 'rlPhotoContent'", RelativeLayout.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tvPhotoCount, "field 'tvPhotoCount'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
  }

  @Override
  public void unbind() {
    SecretTopicAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call throws instead of clearing twice.
    this.target = null;

    target.llContent = null;
    target.ivHead = null;
    target.tvPraise = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTopicTitle = null;
    target.tvContent = null;
    target.tvComment = null;
    target.rlPhotoContent = null;
    target.tvPhotoCount = null;
    target.tvShare = null;
  }
}
