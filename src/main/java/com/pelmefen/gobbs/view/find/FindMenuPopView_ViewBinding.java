/*
 * Binds the popup's three menu entries so each click reaches FindMenuPopView.clickView, and also
 * fills its tvSecret field. unbind() clears that field and removes all three listeners; a second
 * call throws.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class FindMenuPopView_ViewBinding implements Unbinder {
  private FindMenuPopView target;

  private View tvSecretView;

  private View tvNewsView;

  private View tvQuestionView;

  /**
   * Uses the popup itself as the view searched for the entry ids.
   */
  public FindMenuPopView_ViewBinding(FindMenuPopView target) {
    this(target, target);
  }

  public FindMenuPopView_ViewBinding(final FindMenuPopView target, View source) {
    this.target = target;

    View view;
    // The secret entry is both a field and a click source, so one lookup fills both.
    view = Utils.findRequiredView(source, R.id.tv_secret, "field 'tvSecret' and method 'clickView'");
    target.tvSecret = Utils.castView(view, R.id.tv_secret, "field 'tvSecret'", TextView.class);
    tvSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The news and question entries are click sources only; their views are kept here solely for
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_news, "method 'clickView'");
    tvNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'clickView'");
    tvQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindMenuPopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecret = null;

    // Removing the listeners stops these views from calling into a popup whose bindings are gone.
    tvSecretView.setOnClickListener(null);
    tvSecretView = null;
    tvNewsView.setOnClickListener(null);
    tvNewsView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
  }
}
