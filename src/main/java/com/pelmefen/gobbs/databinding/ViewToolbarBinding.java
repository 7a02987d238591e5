/*
 * Binds the view_toolbar layout's views: a divider, three AppCompatImageViews, two TextViews and
 * the root LinearLayout. The root is exposed both through getRoot and as toolbarContainer. The
 * inflate overloads create the layout and pass its root to bind, which finds each child by id,
 * stops at the first missing one and otherwise calls the private constructor. All fields are
 * final, so a binding keeps the views it was built with.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

/**
 * A view binding for the layout {@code view_toolbar.xml}.
 * <p>
 * The {@link ViewBinding#getRoot()} method of the view binding object
 * returns the root element defined in {@code view_toolbar.xml}.
 */
public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivRightSecond;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private ViewToolbarBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivRightSecond, @NonNull LinearLayout toolbarContainer,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivRightSecond = ivRightSecond;
    this.toolbarContainer = toolbarContainer;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the toolbar root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the toolbar root rather than the parent, while the parent
    // still shapes the layout params. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Checks run in field order and break out of this block on the first null, leaving id set to
    // that view's id. Example: if ivRight is missing, the exception names R.id.ivRight even if
    // later views are missing too.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivRightSecond;
      AppCompatImageView ivRightSecond = rootView.findViewById(id);
      if (ivRightSecond == null) {
        break missingId;
      }

      // toolbarContainer is not looked up; the root itself is used. No missing-id error can arise
      // for it, but the cast throws if the root is not a LinearLayout.
      LinearLayout toolbarContainer = (LinearLayout) rootView;

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and toolbarContainer are the same object here.
      return new ViewToolbarBinding((LinearLayout) rootView, divider, ivBack, ivRight, ivRightSecond,
          toolbarContainer, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
