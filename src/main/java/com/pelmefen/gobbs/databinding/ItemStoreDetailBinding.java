/*
 * Gives typed, non-null access to ten text views inside the item_store_detail layout, held under
 * the layout's root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each view by id and throws on the first one that is absent, so a binding is built only
 * when every view was found. The private constructor just stores what bind found.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemStoreDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGetCount;

    @NonNull
    public final TextView tvLimit;

    @NonNull
    public final AppCompatTextView tvPriceUnit;

    @NonNull
    public final AppCompatTextView tvPublicTopic;

    @NonNull
    public final TextView tvPublicTopicHint;

    @NonNull
    public final AppCompatTextView tvStoreCouponDate;

    @NonNull
    public final AppCompatTextView tvStoreCouponDescription;

    @NonNull
    public final AppCompatTextView tvStoreCouponGetStatus;

    @NonNull
    public final AppCompatTextView tvStoreCouponName;

    @NonNull
    public final AppCompatTextView tvStoreCouponPrice;

    /**
     * Private, so instances come only from bind, after each argument has passed its null check.
     */
    private ItemStoreDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGetCount,
            @NonNull TextView tvLimit, @NonNull AppCompatTextView tvPriceUnit,
            @NonNull AppCompatTextView tvPublicTopic, @NonNull TextView tvPublicTopicHint,
            @NonNull AppCompatTextView tvStoreCouponDate,
            @NonNull AppCompatTextView tvStoreCouponDescription,
            @NonNull AppCompatTextView tvStoreCouponGetStatus,
            @NonNull AppCompatTextView tvStoreCouponName,
            @NonNull AppCompatTextView tvStoreCouponPrice) {
        this.rootView = rootView;
        this.tvGetCount = tvGetCount;
        this.tvLimit = tvLimit;
        this.tvPriceUnit = tvPriceUnit;
        this.tvPublicTopic = tvPublicTopic;
        this.tvPublicTopicHint = tvPublicTopicHint;
        this.tvStoreCouponDate = tvStoreCouponDate;
        this.tvStoreCouponDescription = tvStoreCouponDescription;
        this.tvStoreCouponGetStatus = tvStoreCouponGetStatus;
        this.tvStoreCouponName = tvStoreCouponName;
        this.tvStoreCouponPrice = tvStoreCouponPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static ItemStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true. With attaching it
        // would return the parent instead of the layout root, and bind needs the root. Passing
        // parent still lets the inflater build layout params that fit it.
        View root = inflater.inflate(R.layout.item_store_detail, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this labeled block and skips the return, so control reaches
        // the throw with id still naming the view that failed. For example, if tv_get_count is
        // found and tv_limit is missing, id equals R.id.tv_limit and the eight later views are
        // never searched.
        missingId: {
            id = R.id.tv_get_count;
            // findViewById checks rootView and its descendants. A view with this id but of another
            // class throws ClassCastException instead of counting as missing.
            TextView tvGetCount = rootView.findViewById(id);
            if (tvGetCount == null) {
                break missingId;
            }

            id = R.id.tv_limit;
            TextView tvLimit = rootView.findViewById(id);
            if (tvLimit == null) {
                break missingId;
            }

            id = R.id.tv_price_unit;
            AppCompatTextView tvPriceUnit = rootView.findViewById(id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            id = R.id.tv_public_topic;
            AppCompatTextView tvPublicTopic = rootView.findViewById(id);
            if (tvPublicTopic == null) {
                break missingId;
            }

            id = R.id.tv_public_topic_hint;
            TextView tvPublicTopicHint = rootView.findViewById(id);
            if (tvPublicTopicHint == null) {
                break missingId;
            }

            id = R.id.tv_store_coupon_date;
            AppCompatTextView tvStoreCouponDate = rootView.findViewById(id);
            if (tvStoreCouponDate == null) {
                break missingId;
            }

            id = R.id.tv_store_coupon_description;
            AppCompatTextView tvStoreCouponDescription = rootView.findViewById(id);
            if (tvStoreCouponDescription == null) {
                break missingId;
            }

            id = R.id.tv_store_coupon_get_status;
            AppCompatTextView tvStoreCouponGetStatus = rootView.findViewById(id);
            if (tvStoreCouponGetStatus == null) {
                break missingId;
            }

            id = R.id.tv_store_coupon_name;
            AppCompatTextView tvStoreCouponName = rootView.findViewById(id);
            if (tvStoreCouponName == null) {
                break missingId;
            }

            id = R.id.tv_store_coupon_price;
            AppCompatTextView tvStoreCouponPrice = rootView.findViewById(id);
            if (tvStoreCouponPrice == null) {
                break missingId;
            }

            // bind's argument must itself be a LinearLayout, or this cast throws after all ten
            // lookups succeed.
            return new ItemStoreDetailBinding((LinearLayout) rootView, tvGetCount, tvLimit,
                    tvPriceUnit, tvPublicTopic, tvPublicTopicHint, tvStoreCouponDate,
                    tvStoreCouponDescription, tvStoreCouponGetStatus, tvStoreCouponName,
                    tvStoreCouponPrice);
        }
        // getResourceName returns the full package:type/entry name of the failed id, so the
        // message identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
