/*
 * Binds the fragment_update_sign layout, rooted at a ConstraintLayout, to an EditText, a Toolbar
 * and two text views. inflate produces the tree and hands it to bind, which looks up the four
 * children by id and returns the binding only when each one exists.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class FragmentUpdateSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed as AppCompatTextView, so the tv_sure view in this layout must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvSure;

  private FragmentUpdateSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull Toolbar toolBar, @NonNull TextView tvNum,
      @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.toolBar = toolBar;
    this.tvNum = tvNum;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateSignBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null; e.g. with etContent and toolBar present but tvNum absent, id
    // is R.id.tvNum when the block is left and the exception names it.
    missingId: {
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all four lookups have succeeded.
      return new FragmentUpdateSignBinding((ConstraintLayout) rootView, etContent, toolBar, tvNum,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
