/*
 * Binds the tag row's text view into a TypeContentHolder when the holder is built, and clears the
 * reference on unbind.
 */
package com.pelmefen.gobbs.view.party;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class GameTypeAdapter$TypeContentHolder_ViewBinding implements Unbinder {
  private GameTypeAdapter.TypeContentHolder target;

  public GameTypeAdapter$TypeContentHolder_ViewBinding(GameTypeAdapter.TypeContentHolder target,
      View source) {
    this.target = target;

    // Looks up the tag text view by id and casts it to TextView; an exception is thrown if that id
    // is absent from the row.
    target.tvSiftContent = Utils.findRequiredViewAsType(source, R.id.tv_sift_content, "field 'tvSiftContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTypeAdapter.TypeContentHolder target = this.target;
    // Throws if bindings were already cleared, so unbind must not be called twice on one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSiftContent = null;
  }
}
