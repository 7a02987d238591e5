/*
 * Connects a SignerAdapter row holder to its photo, nickname, grade, school and role views. The
 * constructor finds each view by ID in the row and stores it in the matching holder field; a
 * missing view or one of the wrong type makes the lookup throw. unbind sets all five fields and
 * the holder link to null, and a second unbind throws because the link is already gone.
 */
package com.pelmefen.gobbs.view.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class SignerAdapter$SignerHolder_ViewBinding implements Unbinder {
  private SignerAdapter.SignerHolder target;

  @UiThread
  public SignerAdapter$SignerHolder_ViewBinding(SignerAdapter.SignerHolder target, View source) {
    this.target = target;

    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickName'", TextView.class);
    target.tvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'tvUserGrade'", TextView.class);
    target.tvUserSchool = Utils.findRequiredViewAsType(source, R.id.tv_user_school, "field 'tvUserSchool'", TextView.class);
    target.tvSigner = Utils.findRequiredViewAsType(source, R.id.tv_signer, "field 'tvSigner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignerAdapter.SignerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhoto = null;
    target.tvUserNickName = null;
    target.tvUserGrade = null;
    target.tvUserSchool = null;
    target.tvSigner = null;
  }
}
