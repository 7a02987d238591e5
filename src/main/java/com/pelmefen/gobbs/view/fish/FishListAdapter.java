package com.pelmefen.gobbs.view.fish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.databinding.ItemFishListBinding;
import com.pelmefen.gobbs.event.ReadMsgEvent;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * "My pond": the users fished so far, each with the last chat time and unread count of their
 * conversation. Chat opens the conversation and reports the conversation's index in a ReadMsgEvent.
 */
public class FishListAdapter extends RecyclerView.Adapter<FishListAdapter.FishListHolder> {
    private Context context;
    private List<UserDto> dataList;
    private List<RecentContact> data;

    public FishListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The conversations of the listed users. Does not refresh; call it before setDataList.
     */
    public void setData(List<RecentContact> data) {
        this.data = data;
    }

    public void setDataList(List<UserDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FishListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FishListHolder(ItemFishListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FishListHolder holder, int position) {
        UserDto userDto = dataList.get(position);
        GlideUtil.loadCircleHeadImage(context, "https://image.app.example" + userDto.getHeadImgUrl(), holder.binding.ivUserPhoto);
        if (userDto.getGender() == 1) {
            holder.binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_male);
        } else {
            holder.binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_female);
        }
        holder.binding.tvUserNickname.setText(userDto.getUserName());
        int contactIndex = -1;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getContactId().equals(userDto.getYunXinID())) {
                    contactIndex = i;
                    break;
                }
            }
        }
        if (contactIndex >= 0) {
            RecentContact contact = data.get(contactIndex);
            holder.binding.tvDate.setText(TimeUtil.getTimeStringAutoShort2(TimeUtil.longToDate(contact.getTime()), true));
            if (contact.getUnreadCount() > 0) {
                holder.binding.tvUnreadCount.setVisibility(View.VISIBLE);
                holder.binding.tvUnreadCount.setText(String.valueOf(contact.getUnreadCount()));
            } else {
                holder.binding.tvUnreadCount.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvDate.setText("");
            holder.binding.tvUnreadCount.setVisibility(View.GONE);
        }
        int finalContactIndex = contactIndex;
        holder.binding.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalContactIndex >= 0) {
                    EventBus.getDefault().post(new ReadMsgEvent(finalContactIndex));
                    holder.binding.tvUnreadCount.setVisibility(View.GONE);
                }
                NimUIKit.startP2PSession(context, userDto.getYunXinID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class FishListHolder extends RecyclerView.ViewHolder {
        private final ItemFishListBinding binding;

        private FishListHolder(ItemFishListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
