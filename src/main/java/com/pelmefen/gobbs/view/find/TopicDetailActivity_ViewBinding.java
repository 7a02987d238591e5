/*
 * Connects TopicDetailActivity to its layout through ButterKnife. A constructor looks up seven
 * views by resource id and stores each one in the matching field of the activity. unbind later
 * clears those fields, so the activity no longer holds the views.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  
  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs. Otherwise a required lookup finds nothing and throws.
   */
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the given class; the quoted field name
    // appears only in the error if the view is absent.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", MaterialToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvCountNum = Utils.findRequiredViewAsType(source, R.id.tvCountNum, "field 'tvCountNum'", TextView.class);
    target.ivPublishNews = Utils.findRequiredViewAsType(source, R.id.iv_publish_news, "field 'ivPublishNews'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // Because target was set to null by the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvData = null;
    target.tvTopicTitle = null;
    target.rlEmpty = null;
    target.llContent = null;
    target.tvCountNum = null;
    target.ivPublishNews = null;
  }
}
