/*
 * Binds the include_permission layout, rooted at a FrameLayout, to three TextViews, and exposes
 * that same root as clPermission. inflate builds the tree and passes it to bind, which looks up
 * the text views by id and throws, naming the first one absent.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class IncludePermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final FrameLayout clPermission;

  @NonNull
  public final TextView tvGrant;

  @NonNull
  public final TextView tvGrantStep;

  @NonNull
  public final TextView tvHintTitle;

  private IncludePermissionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clPermission, @NonNull TextView tvGrant, @NonNull TextView tvGrantStep,
      @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.clPermission = clPermission;
    this.tvGrant = tvGrant;
    this.tvGrantStep = tvGrantStep;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the FrameLayout bind expects; a true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePermissionBinding bind(@NonNull View rootView) {
    int id;
    // The first statement casts rootView without assigning id. A root that is not a FrameLayout
    // fails here with ClassCastException, before any lookup and without the missing-view message.
    missingId: {
      // The permission container is the root view itself
      FrameLayout clPermission = (FrameLayout) rootView;

      id = R.id.tv_grant;
      TextView tvGrant = rootView.findViewById(id);
      if (tvGrant == null) {
        break missingId;
      }

      id = R.id.tv_grant_step;
      TextView tvGrantStep = rootView.findViewById(id);
      if (tvGrantStep == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = rootView.findViewById(id);
      if (tvHintTitle == null) {
        break missingId;
      }

      // Both the first and second arguments are rootView cast to FrameLayout.
      return new IncludePermissionBinding((FrameLayout) rootView, clPermission, tvGrant,
          tvGrantStep, tvHintTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
