/*
 * Wraps the item_report_tag_choose layout, whose root is a single TextView with no child views.
 * Binding therefore only casts and stores the root. Both inflate overloads inflate the layout and
 * pass the result to bind.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemReportTagChooseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemReportTagChooseBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTagChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTagChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there. Attaching happens only
    // on the next line, and only if it was requested.
    View root = inflater.inflate(R.layout.item_report_tag_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTagChooseBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not reject null at run time, so this check fails early with a
    // named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a TextView.
    return new ItemReportTagChooseBinding((TextView) rootView);
  }
}
