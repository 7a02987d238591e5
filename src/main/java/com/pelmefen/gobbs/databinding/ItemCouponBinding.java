/*
 * Binds the item_coupon layout, whose LinearLayoutCompat root contains a ConstraintLayout, a
 * FrameLayout, a Guideline and seven text views of two classes. inflate creates the tree,
 * optionally attaches it, and passes it to bind, which checks all ten children by ID in a fixed
 * order before building the object. A missing child stops bind with a NullPointerException
 * carrying the resource name of the first absent ID, so a returned binding has no null fields.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout clCoupon;

    @NonNull
    public final FrameLayout flAddAddress;

    /**
     * Guideline is a ConstraintLayout helper that is bound like any other child, so it must exist
     * in the layout or bind throws.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final AppCompatTextView tvCouponDate;

    @NonNull
    public final AppCompatTextView tvCouponDescription;

    @NonNull
    public final AppCompatTextView tvCouponGetStatus;

    /**
     * Declared as a plain TextView while most labels are AppCompatTextView; the field type must
     * match the cast in bind.
     */
    @NonNull
    public final TextView tvCouponLimit;

    @NonNull
    public final TextView tvCouponPrice;

    @NonNull
    public final AppCompatTextView tvCouponTitle;

    @NonNull
    public final AppCompatTextView tvPriceUnit;

    /**
     * Private; all ten child references and the root come from bind after each is checked.
     */
    private ItemCouponBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout clCoupon,
            @NonNull FrameLayout flAddAddress,
            @NonNull Guideline guideLine,
            @NonNull AppCompatTextView tvCouponDate,
            @NonNull AppCompatTextView tvCouponDescription,
            @NonNull AppCompatTextView tvCouponGetStatus,
            @NonNull TextView tvCouponLimit,
            @NonNull TextView tvCouponPrice,
            @NonNull AppCompatTextView tvCouponTitle,
            @NonNull AppCompatTextView tvPriceUnit) {
        this.rootView = rootView;
        this.clCoupon = clCoupon;
        this.flAddAddress = flAddAddress;
        this.guideLine = guideLine;
        this.tvCouponDate = tvCouponDate;
        this.tvCouponDescription = tvCouponDescription;
        this.tvCouponGetStatus = tvCouponGetStatus;
        this.tvCouponLimit = tvCouponLimit;
        this.tvCouponPrice = tvCouponPrice;
        this.tvCouponTitle = tvCouponTitle;
        this.tvPriceUnit = tvPriceUnit;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form: no parent, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponBinding inflate(
                                            @NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated with attaching forced off so the view is never added twice. The explicit
        // addView runs only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup break straight to the throw; id has been set to
        // that lookup's ID just before.
        missingId: {
            id = R.id.cl_coupon;
            ConstraintLayout clCoupon = (ConstraintLayout) rootView.findViewById(id);
            if (clCoupon == null) {
                break missingId;
            }

            id = R.id.fl_add_address;
            FrameLayout flAddAddress = (FrameLayout) rootView.findViewById(id);
            if (flAddAddress == null) {
                break missingId;
            }

            id = R.id.guide_line;
            // Each cast depends on the view class declared in the layout; a different class gives
            // a ClassCastException, not the missing-view message.
            Guideline guideLine = (Guideline) rootView.findViewById(id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.tv_coupon_date;
            AppCompatTextView tvCouponDate = (AppCompatTextView) rootView.findViewById(id);
            if (tvCouponDate == null) {
                break missingId;
            }

            id = R.id.tv_coupon_description;
            AppCompatTextView tvCouponDescription = (AppCompatTextView) rootView.findViewById(id);
            if (tvCouponDescription == null) {
                break missingId;
            }

            id = R.id.tv_coupon_get_status;
            AppCompatTextView tvCouponGetStatus = (AppCompatTextView) rootView.findViewById(id);
            if (tvCouponGetStatus == null) {
                break missingId;
            }

            id = R.id.tv_coupon_limit;
            TextView tvCouponLimit = (TextView) rootView.findViewById(id);
            if (tvCouponLimit == null) {
                break missingId;
            }

            id = R.id.tv_coupon_price;
            TextView tvCouponPrice = (TextView) rootView.findViewById(id);
            if (tvCouponPrice == null) {
                break missingId;
            }

            id = R.id.tv_coupon_title;
            AppCompatTextView tvCouponTitle = (AppCompatTextView) rootView.findViewById(id);
            if (tvCouponTitle == null) {
                break missingId;
            }

            id = R.id.tv_price_unit;
            AppCompatTextView tvPriceUnit = (AppCompatTextView) rootView.findViewById(id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The root is cast to LinearLayoutCompat,
            // so another root type fails here.
            return new ItemCouponBinding((LinearLayoutCompat) rootView, clCoupon, flAddAddress,
                    guideLine, tvCouponDate, tvCouponDescription, tvCouponGetStatus, tvCouponLimit,
                    tvCouponPrice, tvCouponTitle, tvPriceUnit);
        }
        // Example: if tv_coupon_limit is absent, the six earlier lookups pass, id is
        // R.id.tv_coupon_limit at the break, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
