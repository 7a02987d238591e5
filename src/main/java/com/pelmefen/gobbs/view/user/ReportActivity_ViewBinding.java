/*
 * Connects ReportActivity's layout views to the activity's fields and clears them in unbind(). The
 * one-argument constructor searches the window's decor view, so it needs the content view to be
 * set first. Each lookup throws when an id is missing or the view is not of the expected type.
 * unbind() may run once; a second call throws.
 */
package com.pelmefen.gobbs.view.user;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.gobbs.view.widget.flowLayout.TagFlowLayout;

/**
 * Binds ReportActivity's views from its content view into its fields. unbind() undoes it.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Ids here must match the layout exactly, or construction fails at the first mismatch.
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tagFlow, "field 'tagFlow'", TagFlowLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked unbound before the fields are cleared through the local copy.
    this.target = null;

    target.tagFlow = null;
    target.rvPhoto = null;
    target.etContent = null;
    target.toolBar = null;
  }
}
