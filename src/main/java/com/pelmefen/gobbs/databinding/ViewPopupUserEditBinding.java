/*
 * Binds the five TextViews of the view_popup_user_edit layout to final fields, so callers reach
 * them without doing their own lookups. Both inflate overloads create the layout and pass its root
 * to bind. bind finds each view by id and builds the object through the private constructor, and
 * it can also be called directly on a view inflated elsewhere. getRoot returns the root
 * LinearLayout.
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

/**
 * A view binding for the layout {@code view_popup_user_edit.xml}.
 * <p>
 * The {@link ViewBinding#getRoot()} method of the view binding object
 * returns the root element defined in {@code view_popup_user_edit.xml}.
 */
public final class ViewPopupUserEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeBG;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvSetting;

  private ViewPopupUserEditBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChangeBG,
      @NonNull TextView tvDismiss, @NonNull TextView tvEditInfo, @NonNull TextView tvLocate,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.tvChangeBG = tvChangeBG;
    this.tvDismiss = tvDismiss;
    this.tvEditInfo = tvEditInfo;
    this.tvLocate = tvLocate;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is false, so inflate returns the layout's own
    // root instead of the parent, and addView attaches it afterwards. Passing attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_popup_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupUserEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. Lookups
    // run in field order, so only the first missing view is named. Example: if tvDismiss is
    // absent, id is R.id.tvDismiss and the message ends with that resource's name.
    missingId: {
      id = R.id.tvChangeBG;
      TextView tvChangeBG = rootView.findViewById(id);
      if (tvChangeBG == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = rootView.findViewById(id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvEditInfo;
      TextView tvEditInfo = rootView.findViewById(id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tvLocate;
      TextView tvLocate = rootView.findViewById(id);
      if (tvLocate == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      return new ViewPopupUserEditBinding((LinearLayout) rootView, tvChangeBG, tvDismiss,
          tvEditInfo, tvLocate, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
