/*
 * Binds the views of a ChatSearchActivity to its fields and sends clicks on ivBack, tvSearch and
 * ivDel to its onViewClicked method through Butter Knife debouncing listeners. The one-argument
 * constructor uses the activity window's decor view as the root to search from. unbind undoes this
 * work: it nulls the activity's fields, detaches the three click listeners and drops its own
 * references. It can run only once.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class ChatSearchActivity_ViewBinding implements Unbinder {
  private ChatSearchActivity target;

  /**
   * Each clickable view is also held here so that unbind can still reach it and detach its
   * listener after the activity's fields are nulled.
   */
  private View ivBackView;

  private View tvSearchView;

  private View ivDelView;

  @UiThread
  public ChatSearchActivity_ViewBinding(ChatSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSearchActivity_ViewBinding(final ChatSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source. The description string names both the
    // field and the click method so the error message can point to them.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the current one has been handled. This
    // keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etSearch has no click handler, so it is found and cast in one step and no separate view
    // reference is kept.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.ivDel = null;
    target.flSearch = null;
    target.rvData = null;

    // The listeners are removed because each anonymous listener captures target, and a view that
    // outlives the activity would otherwise keep it alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
