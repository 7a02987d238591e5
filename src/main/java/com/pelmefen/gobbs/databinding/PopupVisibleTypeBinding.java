/*
 * Binds the popup_visible_type layout to its LinearLayout root and three text views. bind is where
 * the views are resolved: both inflate overloads call it, and it returns an instance only when all
 * three ids resolve under the given root. Otherwise it throws a NullPointerException with the
 * missing id's resource name.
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

import com.pelmefen.gobbs.R;

public final class PopupVisibleTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final TextView tvStranger;

  private PopupVisibleTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFriend,
      @NonNull TextView tvPublic, @NonNull TextView tvStranger) {
    this.rootView = rootView;
    this.tvFriend = tvFriend;
    this.tvPublic = tvPublic;
    this.tvStranger = tvStranger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVisibleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVisibleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root LayoutParams of the parent's type
    // but returns the root itself; the addView below then performs any attachment.
    View root = inflater.inflate(R.layout.popup_visible_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVisibleTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so at the throw it names the first absent view, e.g.
    // tvPublic when tvFriend exists but tvPublic does not.
    missingId: {
      id = R.id.tvFriend;
      TextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tvPublic;
      TextView tvPublic = rootView.findViewById(id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.tvStranger;
      TextView tvStranger = rootView.findViewById(id);
      if (tvStranger == null) {
        break missingId;
      }

      // Every argument was null-checked above; the root must be a LinearLayout for this cast.
      return new PopupVisibleTypeBinding((LinearLayout) rootView, tvFriend, tvPublic, tvStranger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
