/*
 * Binds the views of a post-compose screen to fields of its activity and routes clicks on eight
 * views to the activity's single clickView method. The constructor looks up each view by id within
 * a source view, casts it to the field's type where a field exists, and installs a
 * DebouncingOnClickListener on each clickable one. All eight clickable views are also stored here,
 * since four of them (gallery, at, back, publish) have no activity field and unbind needs every
 * one to remove its listener. Construct the binding before using any bound field; unbind may run
 * only once.
 */
package com.pelmefen.gobbs.view.find;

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

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as cleared and makes a later unbind throw.
   */
  private PublishActivity target;

  private View tvAddressView;

  private View tvContentVisibleView;

  private View ivDelTopicView;

  private View ivTopicView;

  private View ivGalleryView;

  private View ivAtView;

  private View ivBackView;

  private View tvPublishView;

  public PublishActivity_ViewBinding(PublishActivity target) {
    // Uses the window's decor view, so the activity's content view must be set before this runs or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different class throws IllegalStateException here, naming the
    // field, so layout edits that drop or retype these views fail at binding time.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // The untyped view is reused for the cast and the listener, and the description names both the
    // field and the method for error messages.
    View element = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'clickView'");
    target.tvAddress = Utils.castView(element, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = element;
    // Each listener passes the clicked view through, so clickView must branch on its id to handle
    // the eight sources.
    element.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The field is tvVisibleType but the layout id is tvContentVisible; search by the id when
    // changing the layout.
    element = Utils.findRequiredView(source, R.id.tvContentVisible, "field 'tvVisibleType' and method 'clickView'");
    target.tvVisibleType = Utils.castView(element, R.id.tvContentVisible, "field 'tvVisibleType'", TextView.class);
    tvContentVisibleView = element;
    element.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvChooseTopic = Utils.findRequiredViewAsType(source, R.id.tvChooseTopic, "field 'tvChooseTopic'", TextView.class);
    element = Utils.findRequiredView(source, R.id.ivDelTopic, "field 'ivDelTopic' and method 'clickView'");
    target.ivDelTopic = Utils.castView(element, R.id.ivDelTopic, "field 'ivDelTopic'", ImageView.class);
    ivDelTopicView = element;
    element.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.llChooseTopic = Utils.findRequiredViewAsType(source, R.id.llChooseTopic, "field 'llChooseTopic'", LinearLayout.class);
    // These ids use underscores unlike most others, so the layout names differ from the field
    // names here.
    target.tvLocationHint = Utils.findRequiredViewAsType(source, R.id.tv_location_hint, "field 'tvLocationHint'", TextView.class);
    element = Utils.findRequiredView(source, R.id.iv_topic, "field 'ivTopic' and method 'clickView'");
    target.ivTopic = Utils.castView(element, R.id.iv_topic, "field 'ivTopic'", ImageView.class);
    ivTopicView = element;
    element.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Click-only bindings from here to the end: no activity field is set, so these stored
    // references are the only way to reach the views.
    element = Utils.findRequiredView(source, R.id.iv_gallery, "method 'clickView'");
    ivGalleryView = element;
    element.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    element = Utils.findRequiredView(source, R.id.iv_at, "method 'clickView'");
    ivAtView = element;
    element.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    element = Utils.findRequiredView(source, R.id.ivBack, "method 'clickView'");
    ivBackView = element;
    element.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    element = Utils.findRequiredView(source, R.id.tvPublish, "method 'clickView'");
    tvPublishView = element;
    element.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind throws because target was already nulled by the first call, even if that
    // call failed partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhoto = null;
    target.etContent = null;
    target.tvNum = null;
    target.tvAddress = null;
    target.tvVisibleType = null;
    target.tvChooseTopic = null;
    target.ivDelTopic = null;
    target.llChooseTopic = null;
    target.tvLocationHint = null;
    target.ivTopic = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which in turn
    // capture the activity.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvContentVisibleView.setOnClickListener(null);
    tvContentVisibleView = null;
    ivDelTopicView.setOnClickListener(null);
    ivDelTopicView = null;
    ivTopicView.setOnClickListener(null);
    ivTopicView = null;
    ivGalleryView.setOnClickListener(null);
    ivGalleryView = null;
    ivAtView.setOnClickListener(null);
    ivAtView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
