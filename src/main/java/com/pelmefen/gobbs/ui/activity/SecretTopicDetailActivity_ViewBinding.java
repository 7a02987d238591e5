/*
 * Binds six views of a SecretTopicDetailActivity layout into the activity's fields and sends
 * clicks on the publish view to clickView, then clears both in unbind. Each lookup is by id under
 * the given root and throws if the view is missing or of another type, so the layout must contain
 * every id used here. The publish view is kept in this object only so unbind can remove its
 * listener. Calling unbind twice throws.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecretTopicDetailActivity_ViewBinding implements Unbinder {
  private SecretTopicDetailActivity target;

  private View view7f0901af;

  /**
   * Searches the window's decor view, so the content view must be set before this constructor
   * runs.
   */
  public SecretTopicDetailActivity_ViewBinding(SecretTopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecretTopicDetailActivity_ViewBinding(final SecretTopicDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.tvCountNum = Utils.findRequiredViewAsType(source, R.id.tvCountNum, "field 'tvCountNum'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The activity keeps no field for this view. Only its click is bound, through a debouncing
    // listener that ignores a repeat click arriving before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.ivPublish, "method 'clickView'");
    view7f0901af = view;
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
    // Clearing target before the fields makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvData = null;
    target.tvTopicTitle = null;
    target.tvCountNum = null;
    target.rlEmpty = null;
    target.smartRefreshLayout = null;

    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
  }
}
