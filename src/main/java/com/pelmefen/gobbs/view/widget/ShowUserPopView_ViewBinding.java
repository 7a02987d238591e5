/*
 * Binds the five views of a ShowUserPopView by id into its fields and clears them on unbind, which
 * may run only once per binding.
 */
package com.pelmefen.gobbs.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class ShowUserPopView_ViewBinding implements Unbinder {
  private ShowUserPopView target;

  public ShowUserPopView_ViewBinding(ShowUserPopView target) {
    // The popup serves as both the target and the view searched, so its inflated layout must hold
    // every id below.
    this(target, target);
  }

  public ShowUserPopView_ViewBinding(ShowUserPopView target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at that lookup, naming the field in the message.
    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.ivLeftHead, "field 'ivLeftHead'", ImageView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.ivRightHead, "field 'ivRightHead'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tvRightName, "field 'tvRightName'", TextView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tvLeftName, "field 'tvLeftName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowUserPopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes a second unbind fail at the
    // check above.
    this.target = null;

    target.ivLeftHead = null;
    target.ivRightHead = null;
    target.tvSend = null;
    target.tvRightName = null;
    target.tvLeftName = null;
  }
}
