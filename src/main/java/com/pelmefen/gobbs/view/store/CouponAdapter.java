/*
 * Renders each UserTicketDto as a coupon card in a RecyclerView and routes taps on it.
 * onBindViewHolder fills in the title, description, discount and validity range, and picks a
 * status look from the ticket's type and the user ticket's status. It reads the user's receive
 * address from UserCenter to decide whether a type 5 coupon first needs an address. A tap either
 * reaches the host through CouponClickListener or opens UseCardActivity with the ticket id. The
 * five backgrounds are loaded once in the constructor and shared by all rows.
 */
package com.pelmefen.gobbs.view.store;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.TicketDto;
import com.pelmefen.gobbs.model.dto.UserTicketDto;
import com.pelmefen.gobbs.utils.UserCenter;

import java.math.BigDecimal;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> {
    /**
     * Not copied, so the host can change it and then call setDataList to redraw.
     */
    private List<UserTicketDto> dataList;
    private CouponClickListener couponClickListener;
    private Context context;

    /**
     * Each Drawable instance is set on many rows at once.
     */
    private Drawable itemBgUnused;
    private Drawable itemBgUsed;
    private Drawable statusBgUsed;
    private Drawable statusBgOverdue;
    private Drawable statusBgText;

    public CouponAdapter(Context context, List<UserTicketDto> dataList) {
        this.context = context;
        this.dataList = dataList;
        itemBgUnused = ContextCompat.getDrawable(context, R.drawable.bg_user_coupon_unused);
        itemBgUsed = ContextCompat.getDrawable(context, R.drawable.bg_user_coupon_used);
        statusBgUsed = ContextCompat.getDrawable(context, R.drawable.ic_coupon_used);
        statusBgOverdue = ContextCompat.getDrawable(context, R.drawable.ic_coupon_overdue);
        statusBgText = ContextCompat.getDrawable(context, R.drawable.bg_radius12_white_stroke_theme);

    }

    public void setDataList(List<UserTicketDto> datas) {
        this.dataList = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
        return new CouponHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        UserTicketDto userTicketDto = dataList.get(position);
        // A null entry is skipped, which leaves a recycled row showing its previous content.
        if (userTicketDto != null) {
            TicketDto ticketDto = userTicketDto.getTicket();
            holder.tvCouponTitle.setText(ticketDto.getTitle());//券标题
            holder.tvCouponDescription.setText(ticketDto.getDescription());//券描述
            // Only type 1 shows the threshold label, built from getAmountLimit; every other type
            // hides it, and this also resets a recycled row.
            if (ticketDto.getType() == 1) {//满减券
                holder.tvCouponLimit.setVisibility(View.VISIBLE);
                holder.tvCouponLimit.setText("满" + ticketDto.getAmountLimit() + "减");
            } else {
                holder.tvCouponLimit.setVisibility(View.GONE);
            }
            // stripTrailingZeros with toPlainString drops needless decimals without scientific
            // notation: a discount of 10.0 becomes 1E+1 after stripping, and toPlainString gives
            // 10.
            BigDecimal bigDecimal = BigDecimal.valueOf(ticketDto.getDiscount());
            String priceStr = bigDecimal.stripTrailingZeros().toPlainString();
            // Type 2 is shown as a rate with its suffix and no unit; all other types show the
            // plain number with the unit visible.
            if (ticketDto.getType() == 2) {
                holder.tvCouponPrice.setText(priceStr + "折");
                holder.tvPriceUnit.setVisibility(View.GONE);
            } else {
                holder.tvCouponPrice.setText(priceStr);
                holder.tvPriceUnit.setVisibility(View.VISIBLE);
            }
            // Keeps the first ten characters of each time string, so both strings must be at least
            // that long or substring throws.
            String start = ticketDto.getStartTime().substring(0, 10);
            String end = ticketDto.getEndTime().substring(0, 10);
            holder.tvCouponDate.setText(start + "~" + end);
            // Evaluated at bind time, so after an address is set the rows change only when the
            // list is rebound, which CardActivity does on AddressEvent.
            if (ticketDto.getType() == 5 && TextUtils.isEmpty(UserCenter.getInstance().getUserInfo().getReceiveAddress())) {
                //是否显示添加地址
                holder.flAddress.setVisibility(View.VISIBLE);
            } else {
                holder.flAddress.setVisibility(View.GONE);
            }
            // Status 1 restores the colors saved when the holder was created, because a recycled
            // row may have been grayed out by the other branch; status 2 shows the used icon, and
            // any other value shows the overdue icon.
            if (userTicketDto.getStatus() == 1) {
                holder.clCoupon.setBackground(itemBgUnused);
                holder.tvCouponPrice.setTextColor(holder.priceColors);
                holder.tvPriceUnit.setTextColor(holder.unitColors);
                holder.tvCouponUseStatus.setBackground(statusBgText);
                holder.tvCouponUseStatus.setText(context.getString(R.string.use_coupon));
            } else {
                holder.tvPriceUnit.setTextColor(Color.GRAY);
                holder.clCoupon.setBackground(itemBgUsed);
                holder.tvCouponUseStatus.setText("");
                holder.tvCouponPrice.setTextColor(Color.GRAY);
                if (userTicketDto.getStatus() == 2) {//已使用
                    holder.tvCouponUseStatus.setBackground(statusBgUsed);
                } else {//已过期
                    holder.tvCouponUseStatus.setBackground(statusBgOverdue);
                }
            }

            // The same address test is repeated at click time; the card passes false and the
            // address strip passes true, and getAdapterPosition supplies the row's current
            // position.
            holder.clCoupon.setOnClickListener(view -> {
                if (ticketDto.getType() == 5 && TextUtils.isEmpty(UserCenter.getInstance().getUserInfo().getReceiveAddress())) {
                    //该券需要先添加地址
                    couponClickListener.onItemClick(false, holder.getAdapterPosition());
                } else {
                    Intent intent = new Intent(context, UseCardActivity.class);
                    // UseCardActivity receives the user ticket id under the ticket_id extra.
                    intent.putExtra("ticket_id", userTicketDto.getUserTicketID());
                    context.startActivity(intent);
                }
            });
            holder.flAddress.setOnClickListener(view -> {
                couponClickListener.onItemClick(true, holder.getAdapterPosition());
            });

        }
    }

    public void setOnItemClickListener(CouponClickListener listener) {
        couponClickListener = listener;
    }

    /**
     * show tells whether the add-address strip (true) or the card itself (false) was tapped.
     */
    public interface CouponClickListener {
        void onItemClick(boolean show, int position);
    }

    static class CouponHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_add_address)
        FrameLayout flAddress;
        @BindView(R.id.cl_coupon)
        ConstraintLayout clCoupon;
        @BindView(R.id.tv_coupon_title)
        TextView tvCouponTitle;
        @BindView(R.id.tv_coupon_description)
        TextView tvCouponDescription;
        @BindView(R.id.tv_coupon_date)
        TextView tvCouponDate;
        @BindView(R.id.tv_coupon_get_status)
        TextView tvCouponUseStatus;
        @BindView(R.id.tv_coupon_price)
        TextView tvCouponPrice;
        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;
        @BindView(R.id.tv_coupon_limit)
        TextView tvCouponLimit;

        /**
         * Captured from the layout right after binding, before any bind call changes them, so
         * unused coupons can get their original colors back.
         */
        final ColorStateList priceColors;
        final ColorStateList unitColors;

        private CouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            priceColors = tvCouponPrice.getTextColors();
            unitColors = tvPriceUnit.getTextColors();
        }
    }
}
