/*
 * Lists user cards, each showing the avatar, name, enrollment grade, school and introduction. A
 * gender-coloured ring sits behind the avatar, and a follow button's text depends on the user's
 * relation code. Data comes in through the constructor or setDataList. Taps on a card or on its
 * button go to one OnItemClickListener together with the row position.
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
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.UserCenter;

import java.util.List;

public class MyFriendAdapter extends RecyclerView.Adapter<MyFriendAdapter.MyViewHolder> {
    private List<UserDto> dataList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private String type;

    public MyFriendAdapter(Context context, List<UserDto> dataList, String type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    public void setDataList(List<UserDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        UserDto user = dataList.get(position);

        // The head image value is appended to a fixed host prefix, so it must be a path relative
        // to that host.
        GlideUtil.loadCircleHeadImage(context, "https://media.example" + user.getHeadImgUrl(), holder.ivHead);

        holder.tvName.setText(user.getUserName());
        // Keeps the last two digits of a four-digit year, so 2019 gives "19级". A year with fewer
        // than four digits (such as an unset 0) shows no grade.
        String year = String.valueOf(user.getEnrollmentYear());
        String grade = year.length() >= 4 ? year.substring(2, 4) + "级" : "";
        holder.tvGradeName.setText(grade);
        holder.tvSchoolName.setText(user.getSchool().getFullName());
        holder.tvIntroduction.setText(user.getIntroduction());

        // Gender 1 gets the male ring; every other value, including an unset one, gets the female
        // ring.
        if (user.getGender() == 1) {
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_male));
        } else {
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_female));
        }

        // The signed-in user's own card never shows a follow button. getUserID must be non-null
        // here, because equals is called on it.
        if (user.getUserID().equals(UserCenter.getInstance().getUserID())) {
            holder.tvFocus.setVisibility(View.GONE);
        } else {
            // Relation codes 0 to 3 pick one of four follow labels, and any other code hides the
            // button. Visibility is set in every branch because a recycled holder may still carry
            // the previous row's state.
            if (user.getRelationType() == 0) {
                holder.tvFocus.setText(context.getString(R.string.focus));
                holder.tvFocus.setVisibility(View.VISIBLE);
            } else if (user.getRelationType() == 1) {
                holder.tvFocus.setText(context.getString(R.string.focused));
                holder.tvFocus.setVisibility(View.VISIBLE);
            } else if (user.getRelationType() == 2) {
                holder.tvFocus.setText(context.getString(R.string.focus_other));
                holder.tvFocus.setVisibility(View.VISIBLE);
            } else if (user.getRelationType() == 3) {
                holder.tvFocus.setText(context.getString(R.string.focus_all));
                holder.tvFocus.setVisibility(View.VISIBLE);
            } else {
                holder.tvFocus.setVisibility(View.GONE);
            }
        }


        // Handlers are attached only if a listener is already set when the row binds. Rows bound
        // before setOnItemClickListener stay unclickable until they rebind. The position is read
        // when tapped.
        if (onItemClickListener != null) {
            holder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.tvFocus)
        TextView tvFocus;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.rlHead)
        RelativeLayout rlHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvIntroduction)
        TextView tvIntroduction;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick reports a tap on the card body and onItemFocusClick a tap on the follow button,
     * each with the row's layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

        void onItemFocusClick(View view, int pos);
    }
}
