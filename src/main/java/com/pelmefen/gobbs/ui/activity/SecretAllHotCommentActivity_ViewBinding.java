/*
 * Connects the activity's toolbar, list and refresh-layout fields to views in its layout by ID,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view.
 * A missing view makes the lookup throw rather than leave a field null.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecretAllHotCommentActivity_ViewBinding implements Unbinder {
  private SecretAllHotCommentActivity target;

  public SecretAllHotCommentActivity_ViewBinding(SecretAllHotCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecretAllHotCommentActivity_ViewBinding(SecretAllHotCommentActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SecretAllHotCommentActivity target = this.target;
    // A second unbind is refused with an exception, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvData = null;
    target.smartRefreshLayout = null;
  }
}
