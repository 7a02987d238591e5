/*
 * Shows recommended users in a RecyclerView, one item_recommend_friend row per result bean. Each
 * bind fills the avatar, name, grade, school and online time. It then picks the follow button's
 * visibility and the introduction text from the type fixed at construction, and the button's label
 * from the bean's relation type. setDataList swaps the whole list and redraws every row, and a
 * null list shows no rows. Row and follow clicks reach the listener only for rows bound after
 * setOnItemClickListener.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.content.Context;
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
import com.pelmefen.gobbs.bean.response.GetPhoneFriendResponse;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.List;

public class RecommendFriendAdapter extends RecyclerView.Adapter<RecommendFriendAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so changes made to this list elsewhere appear only after the
     * next refresh.
     */
    private List<GetPhoneFriendResponse.ResultBean> dataList;

    private OnItemClickListener onItemClickListener;
    /**
     * Fixed at construction; the values 0, 1, 10, 11 and 12 each choose a branch in
     * onBindViewHolder. Any other value leaves the follow button and introduction as the recycled
     * row last had them.
     */
    private int mType;

    public RecommendFriendAdapter(Context context, List<GetPhoneFriendResponse.ResultBean> dataList, int type) {
        this.context = context;
        this.dataList = dataList;
        this.mType = type;
    }

    public void setDataList(List<GetPhoneFriendResponse.ResultBean> dataList) {
        this.dataList = dataList;
        // Rebinds every visible row at once, with no per-item change animations.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params apply.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        GetPhoneFriendResponse.ResultBean bean = dataList.get(position);
        // The bean carries a path that is appended to the fixed image host to form the avatar URL.
        GlideUtil.loadCircleHeadImage(context, "https://images.app.example" + bean.getHeadImgUrl(), holder.ivHead);
        holder.tvName.setText(bean.getUserName());
        // Takes the last two digits of the year, so 2020 shows as "20级". A year printing as fewer
        // than four characters (such as an unset 0) shows no grade.
        String year = String.valueOf(bean.getEnrollmentYear());
        holder.tvGradeName.setText(year.length() >= 4 ? year.substring(2,4) + "级" : "");
        // The bean must carry a school, since its full name is read without a null check.
        holder.tvSchoolName.setText(bean.getSchool().getFullName());
        holder.tvTime.setText(TimeUtil.userOnlineShow(bean.getOfflineMintues()));

        // Types 10 and 11 hide the follow button and show the user's own introduction; type 12
        // shows both.
        if (mType == 0){
            holder.tvFocus.setVisibility(View.VISIBLE);
            setFocusText();
            holder.tvIntroduction.setText(context.getString(R.string.friend_in_contact));
        }else if (mType == 1){
            holder.tvFocus.setVisibility(View.VISIBLE);
            // Cleared first so that a recycled row keeps no older introduction when the relation
            // type sets none.
            holder.tvIntroduction.setText("");

            // For type 1, relation types 1 and 3 show no introduction.
            if (bean.getRelationType() == 0){
                holder.tvIntroduction.setText(context.getString(R.string.may_familiar));
            }else if (bean.getRelationType() == 2){
                holder.tvIntroduction.setText(context.getString(R.string.focus_you));
            }
        }else if (mType == 10){
            holder.tvFocus.setVisibility(View.GONE);
            holder.tvIntroduction.setText(bean.getIntroduction());
        }else if (mType == 11){
            holder.tvFocus.setVisibility(View.GONE);
            holder.tvIntroduction.setText(bean.getIntroduction());
        }else if (mType == 12){
            holder.tvFocus.setVisibility(View.VISIBLE);
            holder.tvIntroduction.setText(bean.getIntroduction());
        }

        // The label is set for every type, even when the button is hidden. A relation type outside
        // 0 to 3 keeps the recycled row's earlier label.
        if (bean.getRelationType() == 0){
            holder.tvFocus.setText(context.getString(R.string.focus));
        }else if (bean.getRelationType() == 1){
            holder.tvFocus.setText(context.getString(R.string.focused));
        }else if (bean.getRelationType() == 2){
            holder.tvFocus.setText(context.getString(R.string.focus_other));
        }else if (bean.getRelationType() == 3){
            holder.tvFocus.setText(context.getString(R.string.focus_all));
        }

        // Gender 1 gets the male ring behind the avatar; every other value, including 0, gets the
        // female one.
        if (bean.getGender() == 1){
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_male));
        }else {
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_female));
        }

        if (onItemClickListener != null){
            holder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so it gives the row's current place
                    // rather than the position it was bound at.
                    onItemClickListener.onItemClick(holder.rlContent, holder.getLayoutPosition());
                }
            });

            holder.tvFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemFocusClick(holder.tvFocus, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvFocus)
        TextView tvFocus;
        @BindView(R.id.rlHead)
        RelativeLayout rlHead;
        @BindView(R.id.tvIntroduction)
        TextView tvIntroduction;
        @BindView(R.id.tvTime)
        TextView tvTime;

        /**
         * ButterKnife fills the annotated fields through the generated binding class for this
         * holder.
         */
        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void setFocusText() {
    }

    /**
     * Each callback gets the clicked view and the row's layout position, which indexes into the
     * adapter's list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemFocusClick(View view, int position);
    }
}
