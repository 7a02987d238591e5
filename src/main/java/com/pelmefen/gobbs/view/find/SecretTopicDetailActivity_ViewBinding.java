/*
 * Binds SecretTopicDetailActivity's annotated view fields and the publish-button click handler at
 * construction, and clears both in unbind.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecretTopicDetailActivity_ViewBinding implements Unbinder {
  private SecretTopicDetailActivity target;

  private View ivPublishView;

  public SecretTopicDetailActivity_ViewBinding(SecretTopicDetailActivity target) {
    // Searches the window's decor view, so every bound ID must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SecretTopicDetailActivity_ViewBinding(final SecretTopicDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the ID is missing or the view is of
    // another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.tvCountNum = Utils.findRequiredViewAsType(source, R.id.tvCountNum, "field 'tvCountNum'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivPublish, "method 'clickView'");
    // Kept so unbind can remove the click listener later.
    ivPublishView = view;
    // The debouncing listener forwards accepted clicks to clickView with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecretTopicDetailActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity.
    target.toolBar = null;
    target.rvData = null;
    target.tvTopicTitle = null;
    target.tvCountNum = null;
    target.rlEmpty = null;
    target.smartRefreshLayout = null;

    // Detaching the listener drops the view's reference back to the activity.
    ivPublishView.setOnClickListener(null);
    ivPublishView = null;
  }
}
