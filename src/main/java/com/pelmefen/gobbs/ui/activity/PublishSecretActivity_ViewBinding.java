/*
 * Butter Knife view binding for PublishSecretActivity. The constructor looks up each view by id in
 * the given root and assigns it to the matching activity field. It also wires tvAddTopic and
 * ivDelTopic to clickView through debouncing listeners. unbind clears the fields and listeners,
 * and can run only once per binding.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;

public class PublishSecretActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there rejects a second call.
   */
  private PublishSecretActivity target;

  /**
   * Kept so unbind can remove the click listener it added.
   */
  private View tvAddTopicView;

  private View ivDelTopicView;

  @UiThread
  public PublishSecretActivity_ViewBinding(PublishSecretActivity target) {
    // The single-argument form uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSecretActivity_ViewBinding(final PublishSecretActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvChooseTopic = Utils.findRequiredViewAsType(source, R.id.tvChooseTopic, "field 'tvChooseTopic'", TextView.class);
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvAddTopic, "field 'tvAddTopic' and method 'clickView'");
    target.tvAddTopic = Utils.castView(view, R.id.tvAddTopic, "field 'tvAddTopic'", TextView.class);
    tvAddTopicView = view;
    // DebouncingOnClickListener ignores repeated taps until the current one has been handled, then
    // passes the view on to clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelTopic, "field 'ivDelTopic' and method 'clickView'");
    target.ivDelTopic = Utils.castView(view, R.id.ivDelTopic, "field 'ivDelTopic'", ImageView.class);
    ivDelTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.llChooseTopic = Utils.findRequiredViewAsType(source, R.id.llChooseTopic, "field 'llChooseTopic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishSecretActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvPhoto = null;
    target.etContent = null;
    target.tvNum = null;
    target.tvChooseTopic = null;
    target.tvAddTopic = null;
    target.ivDelTopic = null;
    target.llChooseTopic = null;

    // Detaching the listeners stops the views from calling clickView on the activity after
    // unbinding.
    tvAddTopicView.setOnClickListener(null);
    tvAddTopicView = null;
    ivDelTopicView.setOnClickListener(null);
    ivDelTopicView = null;
  }
}
