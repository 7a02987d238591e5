/*
 * Fills PublishSecretActivity's view fields by id and routes clicks on tvAddTopic and ivDelTopic
 * to clickView. The one-argument constructor searches the activity's decor view. Each required
 * lookup fails when the id is absent or the view has the wrong type. unbind nulls the fields and
 * detaches both listeners, and a second call throws.
 */
package com.pelmefen.gobbs.view.find;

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
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public class PublishSecretActivity_ViewBinding implements Unbinder {
  private PublishSecretActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View tvAddTopicView;

  private View ivDelTopicView;

  @UiThread
  public PublishSecretActivity_ViewBinding(PublishSecretActivity target) {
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
    view = Utils.findRequiredView(source, R.id.tvAddTopic, "field 'tvAddTopic' and method 'clickView'");
    target.tvAddTopic = Utils.castView(view, R.id.tvAddTopic, "field 'tvAddTopic'", TextView.class);
    tvAddTopicView = view;
    // Clicks are debounced and forwarded to clickView, which tells the two views apart by id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishSecretActivity target = this.target;
    // Clearing target first makes any repeat call throw instead of clearing the fields again.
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

    // Removing the listeners stops these views from calling into the activity after unbinding.
    tvAddTopicView.setOnClickListener(null);
    tvAddTopicView = null;
    ivDelTopicView.setOnClickListener(null);
    ivDelTopicView = null;
  }
}
