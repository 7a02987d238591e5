/*
 * Binds the activity's four view fields by looking up each ID in a root view, which is the
 * window's decor view by default, and fails if a view is missing or of the wrong type. unbind
 * clears those fields and the stored target, so a second call throws because the target is already
 * null.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllHotCommentActivity_ViewBinding implements Unbinder {
  private AllHotCommentActivity target;

  public AllHotCommentActivity_ViewBinding(AllHotCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllHotCommentActivity_ViewBinding(AllHotCommentActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view is absent.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllHotCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvData = null;
    target.smartRefreshLayout = null;
    target.rlEmpty = null;
  }
}
