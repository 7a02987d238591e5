/*
 * Lists the users signed up for a game, one row each, with avatar, name, two-digit enrollment
 * grade, school and a role label. Rows come from the adapter's own list, which setDataList
 * refills. The first row is labelled as the leader and the rest as ordinary signers. Tapping a row
 * opens that user's home page when the user has an ID.
 */
package com.pelmefen.gobbs.view.party;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;

import java.util.ArrayList;
import java.util.List;

public class SignerAdapter extends RecyclerView.Adapter<SignerAdapter.SignerHolder> {
    private List<RelativeUserDto> mDataList = new ArrayList<>();
    private Context mContext;

    public SignerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Clears before adding, so each call replaces the rows rather than appending; an empty list
     * leaves no rows.
     */
    public void setDataList(List<RelativeUserDto> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SignerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_signer, parent, false);
        return new SignerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SignerHolder holder, int position) {
        RelativeUserDto dto = mDataList.get(position);
        // The stored head image path is appended to a fixed host to form the image address, and
        // the image is loaded cropped to a circle.
        GlideUtil.loadCircleImage(mContext, "https://image.app.example" + dto.getHeadImgUrl(), holder.ivUserPhoto);
        holder.tvUserNickName.setText(dto.getUserName());
        // Shows the two-digit year plus "级", e.g. 2019 gives "19级". A year with fewer than
        // four digits shows nothing.
        String year = String.valueOf(dto.getEnrollmentYear());
        holder.tvUserGrade.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");
        // A user with no school shows an empty school line instead of failing.
        holder.tvUserSchool.setText(dto.getSchool() != null ? dto.getSchool().getFullName() : "");
        // Only the row at position 0 gets the leader label in the theme color, and every other row
        // gets the plain signer label in the black9 color. Both branches set text and color, so a
        // recycled row never keeps the previous row's label.
        if (position == 0) {
            holder.tvSigner.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            holder.tvSigner.setText(mContext.getString(R.string.signer_leader));
        } else {
            holder.tvSigner.setTextColor(ContextCompat.getColor(mContext, R.color.black9));
            holder.tvSigner.setText(mContext.getString(R.string.signer));
        }
        holder.itemView.setOnClickListener(v -> {
            // Rows with a null or empty user ID do nothing when tapped.
            if (!TextUtils.isEmpty(dto.getUserID())) {
                OtherHomePageActivity.actionStart(mContext, dto.getUserID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class SignerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_photo)
        ImageView ivUserPhoto;
        @BindView(R.id.tv_user_nickname)
        TextView tvUserNickName;
        @BindView(R.id.tv_user_grade)
        TextView tvUserGrade;
        @BindView(R.id.tv_user_school)
        TextView tvUserSchool;
        @BindView(R.id.tv_signer)
        TextView tvSigner;

        public SignerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
