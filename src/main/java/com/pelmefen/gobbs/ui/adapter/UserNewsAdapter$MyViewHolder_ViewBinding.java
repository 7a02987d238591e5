/*
 * Connects each view field of UserNewsAdapter.MyViewHolder to the view with the matching id inside
 * a row's root view, and can later clear those fields again. The constructor runs once per holder,
 * through ButterKnife.bind in the holder's constructor. The target reference it keeps is what
 * unbind later reads and resets.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelmefen.gobbs.R;

public class UserNewsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private UserNewsAdapter.MyViewHolder target;

  @UiThread
  public UserNewsAdapter$MyViewHolder_ViewBinding(UserNewsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If an id is
    // missing the call throws, and the quoted field name goes into that error message. So a layout
    // lacking any of these sixteen ids fails when the row is created, not when it is bound.
    target.cdOnlyOne = Utils.findRequiredViewAsType(source, R.id.cdOnlyOne, "field 'cdOnlyOne'", CardView.class);
    target.ivOnlyOne = Utils.findRequiredViewAsType(source, R.id.ivOnlyOne, "field 'ivOnlyOne'", ImageView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvLocateName = Utils.findRequiredViewAsType(source, R.id.tvLocateName, "field 'tvLocateName'", TextView.class);
    target.tvLocateDetail = Utils.findRequiredViewAsType(source, R.id.tvLocateDetail, "field 'tvLocateDetail'", TextView.class);
    target.llLocate = Utils.findRequiredViewAsType(source, R.id.llLocate, "field 'llLocate'", LinearLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rlPhoto, "field 'rlPhoto'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before touching the fields, so a second call finds null and throws
    // instead of quietly doing nothing.
    UserNewsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views. These are the same
    // sixteen fields the constructor sets, so a field added there must also be cleared here.
    target.cdOnlyOne = null;
    target.ivOnlyOne = null;
    target.rvPhoto = null;
    target.tvContent = null;
    target.llContent = null;
    target.tvMessage = null;
    target.tvPraise = null;
    target.tvTopicTitle = null;
    target.tvShare = null;
    target.tvTime = null;
    target.tvLocateName = null;
    target.tvLocateDetail = null;
    target.llLocate = null;
    target.rlVideo = null;
    target.rlPhoto = null;
    target.ivVideo = null;
  }
}
