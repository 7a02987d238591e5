/*
 * Assigns the activity's toolbar, list and refresh layout fields from views found in a view tree,
 * and clears those fields again on unbind.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecretAllHotCommentActivity_ViewBinding implements Unbinder {
  private SecretAllHotCommentActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set or the required
   * lookups fail.
   */
  public SecretAllHotCommentActivity_ViewBinding(SecretAllHotCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecretAllHotCommentActivity_ViewBinding(SecretAllHotCommentActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SecretAllHotCommentActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvData = null;
    target.smartRefreshLayout = null;
  }
}
