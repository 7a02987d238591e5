/*
 * Binds GameDetailActivity's toolbar field from the view hierarchy and nulls it again on unbind,
 * which may happen only once.
 */
package com.pelmefen.gobbs.view.chat;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GameDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
