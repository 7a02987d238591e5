/*
 * Connects a SiftContentAdapter row holder to its tag text view and later releases it. The
 * constructor finds the view by ID in the row and stores it in the holder.
 */
package com.pelmefen.gobbs.view.party;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class SiftContentAdapter$TypeContentHolder_ViewBinding implements Unbinder {
  private SiftContentAdapter.TypeContentHolder target;

  @UiThread
  public SiftContentAdapter$TypeContentHolder_ViewBinding(SiftContentAdapter.TypeContentHolder target,
      View source) {
    this.target = target;

    target.tvSiftContent = Utils.findRequiredViewAsType(source, R.id.tv_tag_content, "field 'tvSiftContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiftContentAdapter.TypeContentHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSiftContent = null;
  }
}
