/*
 * Fills user search rows with the name, a two-digit grade label from the enrollment year, the
 * school name, an online-time label and, when coordinates exist, a distance. Avatars load through
 * GlideUtil from a fixed host plus the user's image path, with a circle background chosen by
 * gender. Data arrives through the constructor or setDataList, and setBaseClickListener supplies
 * the row tap handler.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.lib_base.base.BaseClickListener;

import java.util.List;

/**
 * Rows for users from a map search. A tap on a row reports its position to the click listener.
 */
public class MapUserAdapter extends RecyclerView.Adapter<MapUserAdapter.MyViewHolder> {

    private Context context;
    private List<UserDto> dataList;
    /**
     * Read during binding; null leaves rows without a tap handler.
     */
    private BaseClickListener baseClickListener;

    public MapUserAdapter(Context context, List<UserDto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<UserDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MapUserAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MapUserAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_user, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MapUserAdapter.MyViewHolder holder, int position) {
        UserDto bean = dataList.get(position);

        holder.tvName.setText(bean.getUserName());
        // Assumes a four-digit year: 2019 gives "19" plus the suffix. With fewer than four digits,
        // the grade is left blank.
        String enrollmentYear = String.valueOf(bean.getEnrollmentYear());
        holder.tvGradeName.setText(enrollmentYear.length() >= 4 ? enrollmentYear.substring(2, 4) + "级" : "");
        // getSchool() is dereferenced directly, so each user must carry a school.
        holder.tvSchoolName.setText(bean.getSchool().getFullName());

        // Without coordinates, only the online-time label shows; with them, the text becomes the
        // distance, a middle dot, then the online-time label.
        if (bean.getCoordinates() == null) {
            holder.tvTime.setText(TimeUtil.userOnlineShow(bean.getOfflineMintues()));
        } else {
            holder.tvTime.setText(DistanceUtil.getDistance(bean.getCoordinates().getLatitude(), bean.getCoordinates().getLongitude()) + " · " + TimeUtil.userOnlineShow(bean.getOfflineMintues()));
        }

        // The stored image path is appended directly to the fixed host string, with no separator
        // added.
        GlideUtil.loadCircleHeadImage(context, "https://image.app.example" + bean.getHeadImgUrl(), holder.ivHead);
        // Gender 1 picks the male background; every other value, including 0, picks the female
        // one.
        if (bean.getGender() == 1) {
            holder.ivHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_male));
        } else {
            holder.ivHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_female));
        }
        if (baseClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped, so it matches the row's current place in
                    // the layout.
                    baseClickListener.onClick(holder.getLayoutPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setBaseClickListener(BaseClickListener baseClickListener) {
        this.baseClickListener = baseClickListener;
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
        @BindView(R.id.tv_distance)
        TextView tvTime;

        private MyViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }

}
