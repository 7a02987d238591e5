/*
 * Binds the activity_visible layout, whose root is a LinearLayout, to eight child view fields:
 * three ImageViews, three RelativeLayouts, a CommonToolbar and a TextView. Both inflate overloads
 * end in bind. bind finds each child by id and either returns a binding with every field non-null
 * or throws a NullPointerException naming the first id it did not find.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public final class ActivityVisibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPart;

  @NonNull
  public final ImageView ivPublic;

  @NonNull
  public final ImageView ivSecret;

  @NonNull
  public final RelativeLayout rlPart;

  @NonNull
  public final RelativeLayout rlPublic;

  @NonNull
  public final RelativeLayout rlSecret;

  @NonNull
  public final CommonToolbar toolBar;

  @NonNull
  public final TextView tvChooseFriend;

  /**
   * Three ImageView parameters and three RelativeLayout parameters sit side by side, so the call
   * in bind must keep the same order. A mismatch would compile but swap, for example, ivPart and
   * ivPublic.
   */
  private ActivityVisibleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPart,
      @NonNull ImageView ivPublic, @NonNull ImageView ivSecret, @NonNull RelativeLayout rlPart,
      @NonNull RelativeLayout rlPublic, @NonNull RelativeLayout rlSecret,
      @NonNull CommonToolbar toolBar, @NonNull TextView tvChooseFriend) {
    this.rootView = rootView;
    this.ivPart = ivPart;
    this.ivPublic = ivPublic;
    this.ivSecret = ivSecret;
    this.rlPart = rlPart;
    this.rlPublic = rlPublic;
    this.rlSecret = rlSecret;
    this.toolBar = toolBar;
    this.tvChooseFriend = tvChooseFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation, and attachment happens afterwards through
   * addView. attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to LinearLayout happens last, in the return statement, so a root of the
   * wrong type is reported only after every child was found.
   */
  @NonNull
  public static ActivityVisibleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the error message can name the
    // view that was absent.
    missingId: {
      id = R.id.ivPart;
      ImageView ivPart = (ImageView) rootView.findViewById(id);
      if (ivPart == null) {
        break missingId;
      }

      id = R.id.ivPublic;
      ImageView ivPublic = (ImageView) rootView.findViewById(id);
      if (ivPublic == null) {
        break missingId;
      }

      id = R.id.ivSecret;
      ImageView ivSecret = (ImageView) rootView.findViewById(id);
      if (ivSecret == null) {
        break missingId;
      }

      id = R.id.rlPart;
      RelativeLayout rlPart = (RelativeLayout) rootView.findViewById(id);
      if (rlPart == null) {
        break missingId;
      }

      id = R.id.rlPublic;
      RelativeLayout rlPublic = (RelativeLayout) rootView.findViewById(id);
      if (rlPublic == null) {
        break missingId;
      }

      id = R.id.rlSecret;
      RelativeLayout rlSecret = (RelativeLayout) rootView.findViewById(id);
      if (rlSecret == null) {
        break missingId;
      }

      // Cast to the app's CommonToolbar, so the view at R.id.toolBar must be that class or a
      // subclass. Any other type fails here with ClassCastException, not with the missing-view
      // error.
      id = R.id.toolBar;
      CommonToolbar toolBar = (CommonToolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvChooseFriend;
      TextView tvChooseFriend = (TextView) rootView.findViewById(id);
      if (tvChooseFriend == null) {
        break missingId;
      }

      return new ActivityVisibleBinding((LinearLayout) rootView, ivPart, ivPublic, ivSecret, rlPart,
          rlPublic, rlSecret, toolBar, tvChooseFriend);
    }
    // Runs only when a required child is absent; it resolves the id to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
