/*
 * Draws each UserTicketDto as a coupon card. Status 1 is shown in colour with a use label; status
 * 2 gets the used icon, and any other status the overdue icon, both in grey. Type 1 adds a
 * spend-threshold label. Type 5 shows an add-address prompt while the user has no receive address.
 * Tapping a usable card opens UseCardActivity with the ticket id, except a type-5 card without an
 * address, which reports to CouponClickListener. Each holder keeps the row's starting text colours
 * so a greyed recycled row can be restored.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.pelmefen.lib_base.base.BaseClickListener;
import com.pelmefen.gobbs.model.dto.UserTicketDto;
import com.pelmefen.gobbs.utils.UserCenter;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> {

    private Context context;
    private List<UserTicketDto> dataList;
    private CouponClickListener couponClickListener;
    private BaseClickListener baseClickListener;
    /**
     * Loaded once in the constructor, and the same instances are reused as backgrounds for every
     * row.
     */
    private Drawable itemBgUsed,itemBgUnused,statusBgUsed,statusBgText,statusBgOverdue;

    /**
     * Chosen only for BaseClickListener arguments; a CouponClickListener, as passed by
     * CardActivity, resolves to the other overload.
     */
    public void setOnItemClickListener(BaseClickListener clickListener){
        baseClickListener = clickListener;
    }

    public CouponAdapter(Context context, List<UserTicketDto> dataList){
        this.context = context;
        this.dataList = dataList;
        itemBgUnused = ContextCompat.getDrawable(context, R.drawable.bg_user_coupon_unused);
        itemBgUsed = ContextCompat.getDrawable(context,R.drawable.bg_user_coupon_used);
        statusBgUsed = ContextCompat.getDrawable(context, R.drawable.ic_coupon_used);
        statusBgOverdue = ContextCompat.getDrawable(context,R.drawable.ic_coupon_overdue);
        statusBgText = ContextCompat.getDrawable(context, R.drawable.bg_coupon_button_unused);
    }

    public void setDataList(List<UserTicketDto> dataList){
        // Swaps the reference and redraws every row, with no item-level diffing.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon,parent,false));
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        UserTicketDto userTicketDto = dataList.get(position);
        // A null entry skips all binding, so a recycled holder keeps whatever the previous row
        // showed.
        if(userTicketDto != null){
            UserTicketDto.TicketDTO ticketDTO = userTicketDto.getTicket();
            holder.tvCouponTitle.setText(ticketDTO.getTitle());
            holder.tvCouponDescription.setText(ticketDTO.getDescription());
            if(ticketDTO.getType() == 1) {
                holder.tvCouponLimit.setVisibility(View.VISIBLE);
                // Builds the threshold label from the amount limit, e.g. an amount limit of 100
                // gives "满100减".
                holder.tvCouponLimit.setText("满" + ticketDTO.getAmountLimit() + "减");
            }else {
                holder.tvCouponLimit.setVisibility(View.GONE);
            }

            // Keeps the first ten characters of each time string; a string shorter than ten
            // characters throws StringIndexOutOfBoundsException.
            String startDate = ticketDTO.getStartTime().substring(0,10);
            String endDate = ticketDTO.getEndTime().substring(0,10);
            holder.tvCouponDate.setText(startDate + "~" + endDate);

            holder.tvCouponPrice.setText(String.valueOf(ticketDTO.getDiscount()));

            if(ticketDTO.getType() == 5){//判断是否填写过地址
                if(TextUtils.isEmpty(UserCenter.getInstance().getUserInfo().getReceiveAddress())){
                    holder.flAddress.setVisibility(View.VISIBLE);//没填写过显示填写地址提示
                }else {
                    holder.flAddress.setVisibility(View.GONE);
                }

            }else {
                holder.flAddress.setVisibility(View.GONE);
            }

            // Every field touched in the other branch is reset here, because a holder greyed for
            // an earlier row may be reused for a usable one.
            if(userTicketDto.getStatus() == 1) {
                holder.clCoupon.setBackground(itemBgUnused);
                holder.tvPriceUnit.setTextColor(holder.unitColors);
                holder.tvCouponPrice.setTextColor(holder.priceColors);
                holder.tvCouponUseStatus.setBackground(statusBgText);
                holder.tvCouponUseStatus.setText(context.getString(R.string.use_coupon));
            }else {
                // Fixed opaque grey for both price texts of used or expired tickets.
                holder.tvPriceUnit.setTextColor(0xFF888888);
                holder.clCoupon.setBackground(itemBgUsed);
                // The text is cleared because the status is shown by the background icon instead.
                holder.tvCouponUseStatus.setText("");
                holder.tvCouponPrice.setTextColor(0xFF888888);
                // Only status 2 counts as used; every status other than 1 or 2 falls through to
                // the overdue icon.
                if(userTicketDto.getStatus() == 2)
                    holder.tvCouponUseStatus.setBackground(statusBgUsed);
                else
                    holder.tvCouponUseStatus.setBackground(statusBgOverdue);
            }

            // The listener captures this bind's entry and re-checks status and type on each tap.
            // Rows whose status is not 1 ignore taps.
            holder.clCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(userTicketDto.getStatus() == 1){
                        if(ticketDTO.getType() == 5){//判断是否填写过地址
                            if(TextUtils.isEmpty(UserCenter.getInstance().getUserInfo().getReceiveAddress())){
                                // couponClickListener must be set before any tap, or this call
                                // throws. The position is read at tap time, so it reflects any
                                // moves since binding.
                                couponClickListener.onItemClick(false,holder.getAdapterPosition());//没填写过显示填写地址提示
                            }else {
                                // Started from the adapter's context; CardActivity passes itself,
                                // so this is an activity launch.
                                Intent intent = new Intent(context,UseCardActivity.class);
                                intent.putExtra("ticket_id",userTicketDto.getUserTicketID());
                                context.startActivity(intent);
                            }
                        }else {
                            Intent intent = new Intent(context,UseCardActivity.class);
                            intent.putExtra("ticket_id",userTicketDto.getUserTicketID());
                            context.startActivity(intent);
                        }

                    }
                }
            });

            // The prompt is visible only on type-5 rows without an address, but the listener is
            // attached on every row.
            holder.flAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponClickListener.onItemClick(true,holder.getAdapterPosition());
                }
            });

        }

    }

    public void setOnItemClickListener(CouponClickListener couponClickListener){
        this.couponClickListener = couponClickListener;
    }
    public interface CouponClickListener {
        void onItemClick(boolean isAddressClick, int position);
    }

    static class CouponHolder extends RecyclerView.ViewHolder{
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
         * Captured right after binding, before onBindViewHolder recolours anything, so status-1
         * rows can restore the layout's own colours.
         */
        ColorStateList priceColors, unitColors;

        private CouponHolder(View itemView) {
            super(itemView);
            // Must run before the colour reads below, since the text views are null until bound.
            ButterKnife.bind(this,itemView);
            priceColors = tvCouponPrice.getTextColors();
            unitColors = tvPriceUnit.getTextColors();
        }
    }

}
