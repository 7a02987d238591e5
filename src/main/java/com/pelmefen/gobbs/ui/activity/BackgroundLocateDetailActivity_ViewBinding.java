/*
 * Connects the six views of the place detail screen to the activity's fields and releases them
 * again. The one-argument constructor searches the window's decor view, and the two-argument
 * constructor looks up each id in the given view and checks its type. unbind nulls every field and
 * drops the target, so it can be called only once per binding.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;

public class BackgroundLocateDetailActivity_ViewBinding implements Unbinder {
  private BackgroundLocateDetailActivity target;

  public BackgroundLocateDetailActivity_ViewBinding(BackgroundLocateDetailActivity target) {
    // Uses the whole window content as the root for lookups, so every bound id must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BackgroundLocateDetailActivity_ViewBinding(BackgroundLocateDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is what appears in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
    target.ivBackgroud = Utils.findRequiredViewAsType(source, R.id.ivBackgroud, "field 'ivBackgroud'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    BackgroundLocateDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ivBackgroud = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tvDescribe = null;
  }
}
