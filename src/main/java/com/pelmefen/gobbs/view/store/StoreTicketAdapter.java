/*
 * Shows a list of store coupons in a RecyclerView, one row per StoreTicketDto, and reports taps on
 * a row's claim button or topic button to a TicketListener. setDataList replaces the rows, and
 * onBindViewHolder then fills each reused row from its ticket's type and user status: price or
 * discount rate, claim counts, validity dates or a daily time window, and a claim button whose
 * text, color, background and enabled state follow the status. refreshTicketStatus marks one
 * position as just claimed, which overrides that row's status on the next full rebind. The
 * listener must be set before any tap, since the click lambdas call it without a check.
 */
package com.pelmefen.gobbs.view.store;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.StoreTicketDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StoreTicketAdapter extends RecyclerView.Adapter<StoreTicketAdapter.StoreTicketHolder> {

    private Context mContext;
    /**
     * Owned copy of the rows; setDataList refills it rather than keeping the caller's list.
     */
    private List<StoreTicketDto> mDataList = new ArrayList<>();

    /**
     * Position shown as just claimed; the start value -1 matches no row.
     */
    private int choosePosition = -1;
    /**
     * Overwritten with the claim button of whichever holder is being bound, and read only later in
     * the same bind call, so there it always points at the current row.
     */
    private TextView tvTicketStatus;
    private TicketListener mTicketListener;

    /**
     * Colors and drawables are resolved once here and shared by every row instead of being looked
     * up on each bind.
     */
    private int enableColor;
    private int disableColor;

    private Drawable enableDrawable;
    private Drawable disableDrawable;

    public StoreTicketAdapter(Context context) {
        mContext = context;

        enableColor = ContextCompat.getColor(context, R.color.coupon_enable_color);
        disableColor = ContextCompat.getColor(context, R.color.black9);

        enableDrawable = ContextCompat.getDrawable(context, R.drawable.bg_gradient_radius12);
        disableDrawable = ContextCompat.getDrawable(context, R.drawable.bg_radius12_dm_color);
    }


    /**
     * Clears, copies, then rebinds every row; a null list throws from addAll after the old rows
     * are already cleared.
     */
    public void setDataList(List<StoreTicketDto> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StoreTicketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_detail, null);
        return new StoreTicketHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreTicketHolder holder, int position) {

        tvTicketStatus = holder.tvStoreCouponGetStatus;

        // 获取holder的真实位置
        final int actualPosition = holder.getLayoutPosition();

        // Data is read by the bind position, while the click lambdas below report the layout
        // position captured at this moment.
        StoreTicketDto ticket = mDataList.get(position);
        holder.tvStoreCouponName.setText(ticket.getTitle());
        holder.tvStoreCouponDescription.setText(ticket.getDescription());

        // stripTrailingZeros then toPlainString drops a zero fraction without scientific notation:
        // 10.0 becomes 10 rather than 1E+1, and 8.5 stays 8.5.
        String discountStr = BigDecimal.valueOf(ticket.getDiscount()).stripTrailingZeros().toPlainString();

        // 类型2按折扣显示，其余直接显示金额
        if (ticket.getType() == 2) {
            // Type 2 is a discount rate shown with the suffix 折, so the unit view is hidden; every
            // other type shows the unit.
            discountStr = discountStr + "折";
            holder.tvStoreCouponPrice.setText(discountStr);
            holder.tvPriceUnit.setVisibility(View.GONE);
        } else {
            holder.tvStoreCouponPrice.setText(discountStr);
            holder.tvPriceUnit.setVisibility(View.VISIBLE);
        }

        // 说明是每日领取次数上限
        if (ticket.getTodayCount() != 0) {
            // A nonzero todayCount switches to the daily-limit text built from dayCount; otherwise
            // gainCount 3 and totalCount 10 give 已领取3/10张.
            holder.tvGetCount.setText("每日限"+ ticket.getDayCount() + "张");
        } else {
            holder.tvGetCount.setText("已领取" + ticket.getGainCount() + "/" + ticket.getTotalCount() + "张");
        }

        // Reset the optional views on every bind: holders are reused, so a row bound earlier as
        // type 5 or type 1 would otherwise keep its topic views or limit text visible.
        holder.tvPublicTopicHint.setVisibility(View.GONE);
        holder.tvPublic.setVisibility(View.GONE);
        holder.tvLimit.setVisibility(View.GONE);

        // 类型5显示每日领取时间段
        if (ticket.getType() == 5) {
            // With type 5, status -3 also reveals the topic hint and its button.
            if (ticket.getUserTicketStatus() == -3) {
                holder.tvPublicTopicHint.setVisibility(View.VISIBLE);
                holder.tvPublic.setVisibility(View.VISIBLE);
            }

            // Hours are printed as they are and minutes padded: open 9 and 5 with close 21 and 30
            // give 领取时间:9:05~21:30.
            String openMinutes = processMinute(ticket.getOpenMinutes());
            String closeMinutes = processMinute(ticket.getCloseMinutes());
            String discountDate = "领取时间:" + ticket.getOpenHour() + ":" + openMinutes + "~"
                    + ticket.getCloseHour() + ":" + closeMinutes;
            holder.tvStoreCouponDate.setText(discountDate);

        } else {
            // 其他类型显示有效期
            String startDate = ticket.getStartTime().substring(0, 10);
            // Only the first ten characters of the start and end times are shown; a string shorter
            // than ten characters throws StringIndexOutOfBoundsException.
            String endDate = ticket.getEndTime().substring(0, 10);
            String discountDate = "有效期:" + startDate + "~" + endDate;
            holder.tvStoreCouponDate.setText(discountDate);
            if (ticket.getType() == 1) {
                holder.tvLimit.setVisibility(View.VISIBLE);
                // Only type 1 shows the threshold text, e.g. amountLimit 100 gives 满100减.
                holder.tvLimit.setText("满" + ticket.getAmountLimit() + "减");
            }
        }

        // 刚领取的位置显示已领取，其余按用户领取状态显示
        if (choosePosition == position) {
            // The just-claimed position ignores the server status and always shows the claimed
            // text in disabled style, through tvTicketStatus, which here is this holder's button.
            tvTicketStatus.setText(mContext.getString(R.string.has_got_coupon));
            tvTicketStatus.setEnabled(false);
            tvTicketStatus.setTextColor(disableColor);
            tvTicketStatus.setBackground(disableDrawable);
        } else {
            int status = ticket.getUserTicketStatus();
            // Only status 0 enables the button; -1, -2, -3, 1 and 2 disable it with their own
            // text, and any other value leaves the text, color and enabled state the reused view
            // already had.
            switch (status) {

                case -1: {
                    holder.tvStoreCouponGetStatus.setEnabled(false);
                    holder.tvStoreCouponGetStatus.setText(mContext.getString(R.string.unopened));
                    holder.tvStoreCouponGetStatus.setTextColor(disableColor);
                    holder.tvStoreCouponGetStatus.setBackground(disableDrawable);
                }
                    break;

                case -2: {
                    holder.tvStoreCouponGetStatus.setEnabled(false);
                    holder.tvStoreCouponGetStatus.setText(mContext.getString(R.string.has_no_coupon));
                    holder.tvStoreCouponGetStatus.setTextColor(disableColor);
                    holder.tvStoreCouponGetStatus.setBackground(disableDrawable);
                }
                    break;

                case -3: {
                    holder.tvStoreCouponGetStatus.setEnabled(false);
                    holder.tvStoreCouponGetStatus.setText(mContext.getString(R.string.unreached));
                    holder.tvStoreCouponGetStatus.setTextColor(disableColor);
                    holder.tvStoreCouponGetStatus.setBackground(disableDrawable);
                }
                    break;
                case 0: {
                    holder.tvStoreCouponGetStatus.setEnabled(true);
                    holder.tvStoreCouponGetStatus.setText(mContext.getString(R.string.get_coupon));
                    holder.tvStoreCouponGetStatus.setTextColor(enableColor);
                    holder.tvStoreCouponGetStatus.setBackground(enableDrawable);
                }
                    break;

                case 2:{
                    holder.tvStoreCouponGetStatus.setEnabled(false);
                    holder.tvStoreCouponGetStatus.setText(mContext.getString(R.string.has_used_coupon));
                    holder.tvStoreCouponGetStatus.setTextColor(disableColor);
                    holder.tvStoreCouponGetStatus.setBackground(disableDrawable);
                }
                    break;

                case 1:{
                    holder.tvStoreCouponGetStatus.setEnabled(false);
                    holder.tvStoreCouponGetStatus.setText(mContext.getString(R.string.has_got_coupon));
                    holder.tvStoreCouponGetStatus.setTextColor(disableColor);
                    holder.tvStoreCouponGetStatus.setBackground(disableDrawable);
                }
                break;
                default:
                    break;

            }
        }

        // Listeners are replaced on every bind, so a reused holder reports the position of its
        // latest row; setTicketListener must have run before the first tap.
        holder.tvStoreCouponGetStatus.setOnClickListener(v -> {
            mTicketListener.clickGetTicket(actualPosition);
        });

        holder.tvPublic.setOnClickListener(v -> {
            mTicketListener.clickPublic(actualPosition);
        });

    }

    /**
     * Minutes below 10 get a leading zero: 0 becomes "00" and 5 becomes "05"; any other minute is
     * printed as its plain decimal value.
     */
    private String processMinute(int minute) {
        if (minute < 10) {
            return "0" + minute;
        } else {
            return String.valueOf(minute);
        }
    }


    /**
     * Stores a single position, so marking a new one unmarks the previous; the full rebind redraws
     * both rows.
     */
    public void refreshTicketStatus(int position) {
        choosePosition = position;
        notifyDataSetChanged();
    }

    public void setTicketListener(TicketListener listener) {
        mTicketListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Fields are package-private so the binding class can assign them; ButterKnife.bind in the
     * constructor fills all ten before the holder is used.
     */
    static class StoreTicketHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;

        @BindView(R.id.tv_store_coupon_price)
        TextView tvStoreCouponPrice;

        @BindView(R.id.tv_limit)
        TextView tvLimit;

        @BindView(R.id.tv_store_coupon_name)
        TextView tvStoreCouponName;
        @BindView(R.id.tv_store_coupon_description)
        TextView tvStoreCouponDescription;
        @BindView(R.id.tv_store_coupon_date)
        TextView tvStoreCouponDate;
        @BindView(R.id.tv_store_coupon_get_status)
        TextView tvStoreCouponGetStatus;
        @BindView(R.id.tv_get_count)
        TextView tvGetCount;

        @BindView(R.id.tv_public_topic_hint)
        TextView tvPublicTopicHint;
        @BindView(R.id.tv_public_topic)
        TextView tvPublic;


        StoreTicketHolder(@NonNull View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }

    /**
     * Both callbacks receive the layout position captured when the row was bound, not a ticket id.
     */
    interface TicketListener {
        void clickGetTicket(int position);
        void clickPublic(int position);
    }
}
