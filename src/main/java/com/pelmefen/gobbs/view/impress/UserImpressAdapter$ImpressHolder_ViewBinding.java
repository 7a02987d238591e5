/*
 * Links the seven view fields of a UserImpressAdapter.ImpressHolder to the child views of its card
 * with the matching ids, and sets them back to null on unbind.
 */
package com.pelmefen.gobbs.view.impress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class UserImpressAdapter$ImpressHolder_ViewBinding implements Unbinder {
  private UserImpressAdapter.ImpressHolder target;

  public UserImpressAdapter$ImpressHolder_ViewBinding(UserImpressAdapter.ImpressHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the card or is of
    // another view type.
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.ivImpressStatus = Utils.findRequiredViewAsType(source, R.id.iv_impress_status, "field 'ivImpressStatus'", ImageView.class);
    target.tvImpressContent = Utils.findRequiredViewAsType(source, R.id.tv_impress_content, "field 'tvImpressContent'", TextView.class);
    target.ivPhotoFrom = Utils.findRequiredViewAsType(source, R.id.iv_photo_from, "field 'ivPhotoFrom'", ImageView.class);
    target.tvNameFrom = Utils.findRequiredViewAsType(source, R.id.tv_name_from, "field 'tvNameFrom'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
  }

  @Override
  public void unbind() {
    UserImpressAdapter.ImpressHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContent = null;
    target.ivImpressStatus = null;
    target.tvImpressContent = null;
    target.ivPhotoFrom = null;
    target.tvNameFrom = null;
    target.tvComment = null;
    target.tvPraise = null;
  }
}
