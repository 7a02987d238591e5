/*
 * Holds typed references to the seven required views of the activity_card layout: a
 * MaterialToolbar, a RadioGroup with two RadioButtons, a SmartRefreshLayout, a RecyclerView and a
 * background view. Both inflate overloads end in bind, which may also be called on a root inflated
 * elsewhere. bind checks each id in order and returns an instance only when every view exists;
 * otherwise it throws with the first missing id's name.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 券包
 */
public final class ActivityCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialToolbar cardBar;
    @NonNull
    public final RadioButton rbCoupon;
    @NonNull
    public final RadioButton rbTicket;

    /**
     * If the view under refresh_card is some other class, the assignment in bind fails with a
     * ClassCastException rather than the missing-id error.
     */
    @NonNull
    public final SmartRefreshLayout refreshCard;

    @NonNull
    public final RadioGroup rgCard;

    @NonNull
    public final RecyclerView rlvCard;
    @NonNull
    public final View viewBackground;

    /**
     * Private, so an instance exists only after bind has found all seven views.
     */
    private ActivityCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar cardBar,
                                @NonNull RadioButton rbCoupon, @NonNull RadioButton rbTicket,
                                @NonNull SmartRefreshLayout refreshCard, @NonNull RadioGroup rgCard,
                                @NonNull RecyclerView rlvCard, @NonNull View viewBackground) {
        this.rootView = rootView;
        this.cardBar = cardBar;
        this.rbCoupon = rbCoupon;
        this.rbTicket = rbTicket;
        this.refreshCard = refreshCard;
        this.rgCard = rgCard;
        this.rlvCard = rlvCard;
        this.viewBackground = viewBackground;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root comes back detached, and its own layout_ attributes
        // are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here. The addView below does the
        // attaching and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the code after the block can name it. For example, if
        // rg_card is missing, the first four checks pass and id holds rg_card's id.
        int id;
        missingId:
        {
            id = R.id.card_bar;
            MaterialToolbar cardBar = rootView.findViewById(id);
            if (cardBar == null) {
                break missingId;
            }

            id = R.id.rb_coupon;
            RadioButton rbCoupon = rootView.findViewById(id);
            if (rbCoupon == null) {
                break missingId;
            }

            id = R.id.rb_ticket;
            RadioButton rbTicket = rootView.findViewById(id);
            if (rbTicket == null) {
                break missingId;
            }

            id = R.id.refresh_card;
            SmartRefreshLayout refreshCard = rootView.findViewById(id);
            if (refreshCard == null) {
                break missingId;
            }

            id = R.id.rg_card;
            RadioGroup rgCard = rootView.findViewById(id);
            if (rgCard == null) {
                break missingId;
            }

            id = R.id.rlv_card;
            RecyclerView rlvCard = rootView.findViewById(id);
            if (rlvCard == null) {
                break missingId;
            }

            id = R.id.view_background;
            View viewBackground = rootView.findViewById(id);
            if (viewBackground == null) {
                break missingId;
            }

            // The argument order must follow the constructor, since rbCoupon and rbTicket share a
            // type and swapping them would compile without any error.
            return new ActivityCardBinding((ConstraintLayout) rootView, cardBar, rbCoupon, rbTicket,
                    refreshCard, rgCard, rlvCard, viewBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
