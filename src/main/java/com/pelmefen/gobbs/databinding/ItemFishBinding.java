/*
 * Wraps the item_fish layout, whose FrameLayout root contains a CheckBox and a TextView, and
 * exposes both as fields. inflate creates the tree and passes it to bind, which finds both
 * children by id before building the binding, or throws naming the first id that is absent.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemFishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbText;

  @NonNull
  public final TextView tvHint;

  private ItemFishBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbText,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.cbText = cbText;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. Attachment happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The ids use underscores, so for example if cb_text is found but tv_hint is not, id is
      // R.id.tv_hint at the break and the exception names tv_hint.
      id = R.id.cb_text;
      CheckBox cbText = rootView.findViewById(id);
      if (cbText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemFishBinding((FrameLayout) rootView, cbText, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
