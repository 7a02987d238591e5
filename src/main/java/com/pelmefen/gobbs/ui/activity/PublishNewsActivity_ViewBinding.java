/*
 * Binds the PublishNewsActivity views by id into the activity's fields and sends clicks from six
 * views to the activity's single clickView method. Each listener passes the clicked view, so one
 * handler serves all six. Three of the clickable views (address, add topic and delete topic) are
 * also exposed as fields, while the back button, visibility row and publish button are held only
 * here for unbind. Every lookup is required, so a layout missing any of these ids fails at
 * construction. unbind nulls the fields and detaches each listener, and it may run only once.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class PublishNewsActivity_ViewBinding implements Unbinder {
  private PublishNewsActivity target;

  /**
   * These are the views that carry click listeners, kept so unbind can detach them; the back,
   * visibility and publish views are referenced nowhere else.
   */
  private View tvAddressView;
  private View tvAddTopicView;
  private View ivDelTopicView;
  private View ivBackView;
  private View rlVisibleView;
  private View tvPublishView;

  public PublishNewsActivity_ViewBinding(PublishNewsActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PublishNewsActivity_ViewBinding(final PublishNewsActivity target, View source) {
    this.target = target;

    View view;
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // The view is looked up once as a plain View, so the same instance is cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'clickView'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // Debouncing swallows a second click that follows immediately, so a double tap on the address
    // view does not reach clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvVisibleType = Utils.findRequiredViewAsType(source, R.id.tvVisibleType, "field 'tvVisibleType'", TextView.class);
    target.tvChooseTopic = Utils.findRequiredViewAsType(source, R.id.tvChooseTopic, "field 'tvChooseTopic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddTopic, "field 'tvAddTopic' and method 'clickView'");
    target.tvAddTopic = Utils.castView(view, R.id.tvAddTopic, "field 'tvAddTopic'", TextView.class);
    tvAddTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelTopic, "field 'ivDelTopic' and method 'clickView'");
    target.ivDelTopic = Utils.castView(view, R.id.ivDelTopic, "field 'ivDelTopic'", ImageView.class);
    ivDelTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.llChooseTopic = Utils.findRequiredViewAsType(source, R.id.llChooseTopic, "field 'llChooseTopic'", LinearLayout.class);
    // The back button, visibility row and publish button have no activity fields, so only the
    // listener ties each of them to clickView.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVisible, "method 'clickView'");
    rlVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPublish, "method 'clickView'");
    tvPublishView = view;
    // Because the publish click is debounced, a quick double tap calls clickView only once for
    // this button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishNewsActivity target = this.target;
    // A second call finds target already null and throws, so the activity must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhoto = null;
    target.etContent = null;
    target.tvNum = null;
    target.tvAddress = null;
    target.tvVisibleType = null;
    target.tvChooseTopic = null;
    target.tvAddTopic = null;
    target.ivDelTopic = null;
    target.llChooseTopic = null;

    // All six listeners captured target, so detaching every one drops the views' hold on the
    // activity.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvAddTopicView.setOnClickListener(null);
    tvAddTopicView = null;
    ivDelTopicView.setOnClickListener(null);
    ivDelTopicView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlVisibleView.setOnClickListener(null);
    rlVisibleView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
