/*
 * Connects ShowVideoActivity to its layout, in the Butter Knife view-binding pattern: it assigns
 * the player and the close button and wires no listeners, since the activity sets the close click
 * itself in init. unbind nulls both fields and throws if called a second time.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.pelmefen.gobbs.R;

public class ShowVideoActivity_ViewBinding implements Unbinder {
  private ShowVideoActivity target;

  public ShowVideoActivity_ViewBinding(ShowVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowVideoActivity_ViewBinding(ShowVideoActivity target, View source) {
    this.target = target;

    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jzVideo, "field 'jzVideo'", JzvdStd.class);
    // Throws if the layout has no ivClose or it is not an ImageView.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowVideoActivity target = this.target;
    // target is nulled first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.ivClose = null;
  }
}
