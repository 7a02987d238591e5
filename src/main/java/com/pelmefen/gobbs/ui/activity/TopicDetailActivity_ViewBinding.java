/*
 * Connects TopicDetailActivity's seven view fields to the views with matching ids in a source
 * view, and nulls those fields on unbind.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view is not
    // of the given type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvCountNum = Utils.findRequiredViewAsType(source, R.id.tvCountNum, "field 'tvCountNum'", TextView.class);
    // The layout id iv_publish_news is bound to the camel-case field ivPublishNews.
    target.ivPublishNews = Utils.findRequiredViewAsType(source, R.id.iv_publish_news, "field 'ivPublishNews'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so those fields must not be
    // used after unbind.
    target.toolBar = null;
    target.rvData = null;
    target.tvTopicTitle = null;
    target.rlEmpty = null;
    target.llContent = null;
    target.tvCountNum = null;
    target.ivPublishNews = null;
  }
}
