/*
 * Binds the activity_use_card layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id and passes them,
 * with the root, to the private constructor. Every field is final and set once, so an instance
 * always points into the one tree it was built from. A missing child stops binding with a
 * NullPointerException naming the id.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;

public final class ActivityUseCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardUseDate;

  @NonNull
  public final TextView tvCardUseStatus;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  @NonNull
  public final AppCompatTextView tvStoreCouponPrice;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final MaterialToolbar useCardBar;

  /**
   * viewBackground and viewCardInfo are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewCardInfo;

  /**
   * Private, so instances come only from bind, directly or through inflate, after every argument
   * has been found non-null.
   */
  private ActivityUseCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull TextView tvCardDescription, @NonNull TextView tvCardName,
      @NonNull TextView tvCardUseDate, @NonNull TextView tvCardUseStatus,
      @NonNull AppCompatTextView tvPriceUnit, @NonNull AppCompatTextView tvStoreCouponPrice,
      @NonNull TextView tvUse, @NonNull MaterialToolbar useCardBar, @NonNull View viewBackground,
      @NonNull View viewCardInfo) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvCardDescription = tvCardDescription;
    this.tvCardName = tvCardName;
    this.tvCardUseDate = tvCardUseDate;
    this.tvCardUseStatus = tvCardUseStatus;
    this.tvPriceUnit = tvPriceUnit;
    this.tvStoreCouponPrice = tvStoreCouponPrice;
    this.tvUse = tvUse;
    this.useCardBar = useCardBar;
    this.viewBackground = viewBackground;
    this.viewCardInfo = viewCardInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view; it is added below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_use_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one here
      // is reported; findViewById searches rootView and all of its descendants.
      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_card_description;
      TextView tvCardDescription = rootView.findViewById(id);
      if (tvCardDescription == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_use_date;
      TextView tvCardUseDate = rootView.findViewById(id);
      if (tvCardUseDate == null) {
        break missingId;
      }

      id = R.id.tv_card_use_status;
      TextView tvCardUseStatus = rootView.findViewById(id);
      if (tvCardUseStatus == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      AppCompatTextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_store_coupon_price;
      AppCompatTextView tvStoreCouponPrice = rootView.findViewById(id);
      if (tvStoreCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.use_card_bar;
      MaterialToolbar useCardBar = rootView.findViewById(id);
      if (useCardBar == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_card_info;
      View viewCardInfo = rootView.findViewById(id);
      if (viewCardInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast rather than looked up, so a
      // root of another type throws ClassCastException instead of the missing-view error.
      return new ActivityUseCardBinding((ConstraintLayout) rootView, ivQrCode, tvCardDescription,
          tvCardName, tvCardUseDate, tvCardUseStatus, tvPriceUnit, tvStoreCouponPrice, tvUse,
          useCardBar, viewBackground, viewCardInfo);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_use is reported as a
    // name ending in id/tv_use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
