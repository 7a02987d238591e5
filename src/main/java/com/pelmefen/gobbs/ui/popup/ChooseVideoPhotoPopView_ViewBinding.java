/*
 * Attaches ChooseVideoPhotoPopView's video and photo text views by id from a source view, and
 * nulls both on unbind. A missing or mistyped view makes the binding fail.
 */
package com.pelmefen.gobbs.ui.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class ChooseVideoPhotoPopView_ViewBinding implements Unbinder {
  private ChooseVideoPhotoPopView target;

  public ChooseVideoPhotoPopView_ViewBinding(ChooseVideoPhotoPopView target) {
    // Uses the popup itself as the view tree to search.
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
    // A repeat call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideo = null;
    target.tvPhoto = null;
  }
}
