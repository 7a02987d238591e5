/*
 * Connects a SiftGameAdapter section holder to its title text and its nested chip list. The
 * constructor finds both views by ID in the row and stores them in the holder. unbind nulls them
 * and the holder link, and it throws if called again after that.
 */
package com.pelmefen.gobbs.view.party;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class SiftGameAdapter$SiftHolder_ViewBinding implements Unbinder {
  private SiftGameAdapter.SiftHolder target;

  @UiThread
  public SiftGameAdapter$SiftHolder_ViewBinding(SiftGameAdapter.SiftHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tag_title, "field 'tvTitle'", TextView.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_tag_content, "field 'rlvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiftGameAdapter.SiftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlvContent = null;
  }
}
