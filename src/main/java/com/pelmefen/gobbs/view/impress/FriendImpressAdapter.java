package com.pelmefen.gobbs.view.impress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.databinding.ItemFriendImpressBinding;
import com.pelmefen.gobbs.model.dto.ImpressDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.List;

/**
 * Impressions written about schoolmates: who it is about, the text, who wrote it, and the comment
 * and like counts. Taps are reported with the row's current position.
 */
public class FriendImpressAdapter extends RecyclerView.Adapter<FriendImpressAdapter.ImpressHolder> {
    private Context mContext;
    private List<ImpressDto> mDataList;
    private OnItemClickListener onItemClickListener;

    public FriendImpressAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<ImpressDto> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void updateCommentCount(int pos) {
        ImpressDto data = mDataList.get(pos);
        data.setCommentCount(data.getCommentCount() + 1);
        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ImpressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImpressHolder(ItemFriendImpressBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImpressHolder holder, int position) {
        ImpressDto dto = mDataList.get(position);
        UserDto userInfo = dto.getUserInfo();
        if (userInfo != null) {
            GlideUtil.loadCircleImage(mContext, "https://image.forum.example" + userInfo.getHeadImgUrl(), holder.binding.ivUserPhoto);
            if (userInfo.getGender() == 1) {
                holder.binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_male);
            } else {
                holder.binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_female);
            }
            holder.binding.tvUserName.setText(userInfo.getUserName());
        }
        UserDto fromUserDto = dto.getCreateUserInfo();
        if (fromUserDto != null) {
            GlideUtil.loadCircleImage(mContext, "https://image.forum.example" + fromUserDto.getHeadImgUrl(), holder.binding.ivPhotoFrom);
            if (fromUserDto.getGender() == 1) {
                holder.binding.ivPhotoFrom.setBackgroundResource(R.drawable.bg_circle_male);
            } else {
                holder.binding.ivPhotoFrom.setBackgroundResource(R.drawable.bg_circle_female);
            }
            holder.binding.tvNameFrom.setText("—来自" + fromUserDto.getUserName());
        }
        holder.binding.tvImpressContent.setText(dto.getContent());
        holder.binding.tvComment.setText(dto.getCommentCount() == 0 ? "" : String.valueOf(dto.getCommentCount()));
        holder.binding.tvPraise.setText(dto.getLikeCount() == 0 ? "" : String.valueOf(dto.getLikeCount()));
        Drawable drawable;
        if (dto.getIsLike() == 1) {
            drawable = mContext.getDrawable(R.drawable.ic_praise_red);
        } else {
            drawable = mContext.getDrawable(R.drawable.ic_praise_gray);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.binding.tvPraise.setCompoundDrawables(drawable, null, null, null);

        if (onItemClickListener != null) {
            holder.binding.tvPraise.setOnClickListener(v -> onItemClickListener.onPraiseClick(v, holder.getBindingAdapterPosition()));
            holder.binding.tvComment.setOnClickListener(v -> onItemClickListener.onCommentClick(v, holder.getBindingAdapterPosition()));
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition()));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    static class ImpressHolder extends RecyclerView.ViewHolder {
        private final ItemFriendImpressBinding binding;

        private ImpressHolder(ItemFriendImpressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onCommentClick(View v, int position);

        void onPraiseClick(View v, int position);
    }
}
