/*
 * Looks up the video and photo TextViews in the source view and assigns them to the popup's
 * fields, throwing with the quoted description if either id is missing from the layout. No click
 * listeners are attached here, as the popup sets its own in onCreate. unbind nulls both fields and
 * throws if called a second time.
 */
package com.pelmefen.gobbs.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class ChooseVideoPhotoPopView_ViewBinding implements Unbinder {
  private ChooseVideoPhotoPopView target;

  public ChooseVideoPhotoPopView_ViewBinding(ChooseVideoPhotoPopView target) {
    this(target, target);
  }

  public ChooseVideoPhotoPopView_ViewBinding(ChooseVideoPhotoPopView target, View source) {
    this.target = target;

    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tvPhoto, "field 'tvPhoto'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseVideoPhotoPopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideo = null;
    target.tvPhoto = null;
  }
}
