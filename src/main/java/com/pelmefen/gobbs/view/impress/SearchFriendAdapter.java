/*
 * Recycler adapter with one row per UserDto. Each row shows the avatar with a ring chosen by role
 * or gender, name, grade, school, introduction and an online-time label, and reports taps to a
 * listener with the row position. The list is held by reference, and setDataList swaps it
 * wholesale and redraws every row.
 */
package com.pelmefen.gobbs.view.impress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.List;

public class SearchFriendAdapter extends RecyclerView.Adapter<SearchFriendAdapter.MyViewHolder> {


    private OnItemClickListener onItemClickListener;
    /**
     * Not copied: the list passed in is used directly. A null list gives zero rows.
     */
    private List<UserDto> dataList;
    private Context context;

    public SearchFriendAdapter(Context context, List<UserDto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<UserDto> dataList) {
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        UserDto userDto = dataList.get(position);
        // For role 2 the grade label is hidden, so grade text is set only in the else branch.
        if (userDto.getRoleID() == 2) {
            //用户角色 2为小管家
            holder.ivMasterFlag.setVisibility(View.VISIBLE);
            holder.tvGradeName.setVisibility(View.GONE);
            holder.ivHead.setBackground(context.getDrawable(R.drawable.bg_circle_master));

        } else {
            holder.ivMasterFlag.setVisibility(View.GONE);
            holder.tvGradeName.setVisibility(View.VISIBLE);
            // Shows the third and fourth digits of the year, e.g. 2019 gives "19级". The year needs
            // at least four digits. 0 shows no grade.
            if (userDto.getEnrollmentYear() != 0 ) {
                holder.tvGradeName.setText(String.valueOf(userDto.getEnrollmentYear()).substring(2,4) + "级");
            } else {
                holder.tvGradeName.setText("");
            }
            // Gender 1 gets the male ring. Every other value gets the female ring.
            if (userDto.getGender() == 1) {
                holder.ivHead.setBackground(context.getDrawable(R.drawable.bg_circle_male));
            } else {
                holder.ivHead.setBackground(context.getDrawable(R.drawable.bg_circle_female));
            }
        }

        // The head image path is appended to a fixed host prefix.
        GlideUtil.loadCircleHeadImage(context,"https://image.campus.example"+userDto.getHeadImgUrl(),holder.ivHead);
        holder.tvName.setText(userDto.getUserName());
        // A null school blanks the text, so a reused row does not keep the previous name.
        if (userDto.getSchool() != null) {
            holder.tvSchoolName.setText(userDto.getSchool().getFullName());
        } else {
            holder.tvSchoolName.setText("");
        }
        holder.tvIntroduction.setText(userDto.getIntroduction());
        holder.tvTime.setText(TimeUtil.userOnlineShow(userDto.getOfflineMintues()));

        // The handler is attached only if a listener was set before this row was bound.
        if (onItemClickListener != null) {
            // The position is read at click time, so it reflects the row's current place in the
            // list.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvIntroduction)
        TextView tvIntroduction;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.iv_master_flag)
        ImageView ivMasterFlag;


        /**
         * ButterKnife.bind fills the annotated fields below from itemView.
         */
        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
