/*
 * Connects WriteImpressActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor looks the views up under the activity window's decor view.
 * unbind nulls every field and works only once, since a second call throws IllegalStateException.
 */
package com.pelmefen.gobbs.view.impress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public class WriteImpressActivity_ViewBinding implements Unbinder {
  private WriteImpressActivity target;

  public WriteImpressActivity_ViewBinding(WriteImpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteImpressActivity_ViewBinding(WriteImpressActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MaterialToolbar.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.etImpress = Utils.findRequiredViewAsType(source, R.id.et_impress, "field 'etImpress'", EditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteImpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.toolBar = null;
    target.ivUserPhoto = null;
    target.tvPublish = null;
    target.etImpress = null;
    target.tvContentCount = null;
  }
}
