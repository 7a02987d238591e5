/*
 * Wraps the item_report_tag_normal layout, whose root is one TextView and nothing else. Because
 * there are no children to find, bind only checks the root and casts it. Both inflate overloads
 * create the view from the layout and then go through bind.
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

public final class ItemReportTagNormalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemReportTagNormalBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTagNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which is the common case for a standalone view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTagNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_tag_normal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTagNormalBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so the null case is rejected here by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    return new ItemReportTagNormalBinding((TextView) rootView);
  }
}
