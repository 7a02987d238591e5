/*
 * Gives typed access to the four TextViews of the view_popup_impress_menu layout, whose root is a
 * LinearLayout. inflate creates the layout, optionally adds it to a parent, then relies on bind.
 * bind resolves every view by ID and constructs the binding through a private constructor. The
 * binding either holds all four views or is never created, because a missing ID throws.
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

public final class ViewPopupImpressMenuBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It holds the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvImportContact;

  @NonNull
  public final TextView tvMyCard;

  @NonNull
  public final TextView tvScanCode;

  @NonNull
  public final TextView tvShareImpress;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewPopupImpressMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvImportContact, @NonNull TextView tvMyCard, @NonNull TextView tvScanCode,
      @NonNull TextView tvShareImpress) {
    this.rootView = rootView;
    this.tvImportContact = tvImportContact;
    this.tvMyCard = tvMyCard;
    this.tvScanCode = tvScanCode;
    this.tvShareImpress = tvShareImpress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupImpressMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupImpressMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attachToRoot false keeps the returned view as the
    // menu root.
    View root = inflater.inflate(R.layout.view_popup_impress_menu, parent, false);
    // addView is called on parent directly, so this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures surface here, after any attaching has already happened.
    return bind(root);
  }

  @NonNull
  public static ViewPopupImpressMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // Field names follow the IDs in camelCase, for example tv_import_contact becomes
    // tvImportContact. The first ID missing in this order is the one reported.
    missingId: {
      id = R.id.tv_import_contact;
      TextView tvImportContact = rootView.findViewById(id);
      if (tvImportContact == null) {
        break missingId;
      }

      id = R.id.tv_my_card;
      TextView tvMyCard = rootView.findViewById(id);
      if (tvMyCard == null) {
        break missingId;
      }

      id = R.id.tv_scan_code;
      TextView tvScanCode = rootView.findViewById(id);
      if (tvScanCode == null) {
        break missingId;
      }

      id = R.id.tv_share_impress;
      TextView tvShareImpress = rootView.findViewById(id);
      if (tvShareImpress == null) {
        break missingId;
      }

      // Reached only with all four views found. The cast fails if the root is not a LinearLayout.
      return new ViewPopupImpressMenuBinding((LinearLayout) rootView, tvImportContact, tvMyCard,
          tvScanCode, tvShareImpress);
    }
    // The full resource name, such as one ending in id/tv_scan_code, is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
