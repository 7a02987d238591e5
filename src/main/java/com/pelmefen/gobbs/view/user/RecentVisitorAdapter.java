/*
 * Lists a user's recent visitors in a RecyclerView, one item_recent_visitor row per visitor entry.
 * Each bind reads the visitor's info for the name, grade, school, gender ring and avatar, then
 * parses the visit's creation time and shows it in short form. setDataList replaces the list and
 * redraws everything, and a null list shows no rows. Row clicks reach the listener only for rows
 * bound after setOnItemClickListener.
 */
package com.pelmefen.gobbs.view.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.result.VisitorList;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.Date;
import java.util.List;

public class RecentVisitorAdapter extends RecyclerView.Adapter<RecentVisitorAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so outside changes show only after the next refresh.
     */
    private List<VisitorList.ResultBean.DataListBean> dataList;

    private OnItemClickListener onItemClickListener;

    public RecentVisitorAdapter(Context context, List<VisitorList.ResultBean.DataListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<VisitorList.ResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        // Rebinds all visible rows at once, with no per-item animations.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recent_visitor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        VisitorList.ResultBean.DataListBean bean = dataList.get(position);
        holder.tvName.setText(bean.getVisitorInfo().getUserName());

        // A zero year clears the grade text.
        // Otherwise two digits are taken, so "2018" shows as "18级".
        if (bean.getVisitorInfo().getEnrollmentYear() != 0) {
            // A non-zero year must print with at least four characters, or the substring call
            // throws.
            holder.tvGradeName.setText(String.valueOf(bean.getVisitorInfo().getEnrollmentYear()).substring(2, 4) + "级");
        } else {
            holder.tvGradeName.setText("");
        }

        // The visitor info must carry a school, since it is read without a null check.
        holder.tvSchoolName.setText(bean.getVisitorInfo().getSchool().getFullName());

        // Gender 1 gets the male ring; every other value gets the female ring.
        if (bean.getVisitorInfo().getGender() == 1){
            holder.ivHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_male));
        }else {
            holder.ivHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_female));
        }
        // The ring was set as the background, so it stays behind the circular image that Glide
        // loads into the same view.
        GlideUtil.loadCircleHeadImage(context, "https://images.app.example" + bean.getVisitorInfo().getHeadImgUrl(), holder.ivHead);

        // The visit's creation time arrives as a string and is parsed before it is formatted for
        // display.
        Date date = TimeUtil.StringToDate(bean.getCreateTime());
        holder.tvTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));

        // Only the whole row is clickable here; there is no second button callback.
        if (onItemClickListener != null){
            holder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it reflects the row's
                    // current place in the layout.
                    onItemClickListener.onItemClick(holder.rlContent, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.tvTime)
        TextView tvTime;

        /**
         * ButterKnife fills the annotated fields through the generated binding class.
         */
        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The callback gets the clicked row view and its layout position, an index into the adapter's
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
