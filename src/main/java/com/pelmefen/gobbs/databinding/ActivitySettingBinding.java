/*
 * Inflates or wraps the activity_setting layout and holds its LinearLayout root, a MaterialToolbar
 * and six text views. bind looks up the snake_case ids tool_bar through tv_exit and stores each
 * under a camelCase field. It returns a binding only when all seven exist and otherwise throws for
 * the first absent one.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialToolbar, so the view under tool_bar must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvCleanCache;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExit;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolBar,
      @NonNull TextView tvAboutUs, @NonNull TextView tvAddress, @NonNull TextView tvBlack,
      @NonNull TextView tvCleanCache, @NonNull TextView tvDelete, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvAboutUs = tvAboutUs;
    this.tvAddress = tvAddress;
    this.tvBlack = tvBlack;
    this.tvCleanCache = tvCleanCache;
    this.tvDelete = tvDelete;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; it is the view to attach when the
    // single-argument inflate was used.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the optional addView below does, which keeps bind
    // pointed at the layout root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tool_bar, tv_about_us, tv_address, tv_black, tv_clean_cache, tv_delete, tv_exit.
    // If tv_black is missing, three lookups succeed, id is R.id.tv_black at the break, and the
    // last three are skipped.
    missingId: {
      id = R.id.tool_bar;
      MaterialToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = rootView.findViewById(id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_clean_cache;
      TextView tvCleanCache = rootView.findViewById(id);
      if (tvCleanCache == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup passes; a root of another class
      // throws ClassCastException here.
      return new ActivitySettingBinding((LinearLayout) rootView, toolBar, tvAboutUs, tvAddress,
          tvBlack, tvCleanCache, tvDelete, tvExit);
    }
    // The message carries the full resource name, for example "com.pelmefen.gobbs:id/tv_exit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
