/*
 * Looks up the cover card and the photo view by id in a row's root view for
 * UserMemoPhotoAdapter.MyViewHolder, and unbind later clears both fields. A missing id makes the
 * constructor throw, and a second unbind throws because target is already null.
 */
package com.pelmefen.gobbs.view.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class UserMemoPhotoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UserMemoPhotoAdapter.MyViewHolder target;

  @UiThread
  public UserMemoPhotoAdapter$MyViewHolder_ViewBinding(UserMemoPhotoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.cdCover = Utils.findRequiredViewAsType(source, R.id.cdCover, "field 'cdCover'", CardView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMemoPhotoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdCover = null;
    target.ivPhoto = null;
  }
}
