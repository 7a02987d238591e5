/*
 * Lists searched friends in a RecyclerView, pairing each UserDto with the RecentContact at the
 * same position for the message preview and its time. The item count comes from dataList alone, so
 * sessionList must be set and hold at least as many entries before binding. setSessionList does
 * not refresh the list, while setDataList calls notifyDataSetChanged. An optional listener reports
 * item clicks by position.
 */
package com.pelmefen.gobbs.view.chat;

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
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class ChatSearchFriendAdapter extends RecyclerView.Adapter<ChatSearchFriendAdapter.MyViewHolder> {

    private Context context;
    private List<UserDto> dataList;
    private List<RecentContact> sessionList;
    private OnItemClickListener onItemClickListener;

    public ChatSearchFriendAdapter(Context context,List<UserDto> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<UserDto> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setSessionList(List<RecentContact> recentContactList){
        // Call this before setDataList so that the rebinding it starts reads the new sessions.
        this.sessionList = recentContactList;
    }

    @Override
    public ChatSearchFriendAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_search_friend, parent,false));
    }

    @Override
    public void onBindViewHolder(final ChatSearchFriendAdapter.MyViewHolder holder, int position) {

        final UserDto userDto = dataList.get(position);
        // The stored head image path is appended to a fixed image host.
        GlideUtil.loadCircleHeadImage(context, "https://image.app.example" + userDto.getHeadImgUrl(), holder.ivHead);
        holder.tvName.setText(userDto.getUserName());
        holder.tvSessionContent.setText(sessionList.get(position).getContent());
        // The session time in epoch ms goes through longToDate and getTimeStringAutoShort2 with
        // full set, so older sessions show a date or day label followed by HH:mm.
        String showTime = TimeUtil.getTimeStringAutoShort2(TimeUtil.longToDate(sessionList.get(position).getTime()), true);
        holder.tvSessionTime.setText(showTime);
        //如果设置点击事件，则进行点击回调
        if (onItemClickListener!= null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //监听回调方式
                    onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataList == null ? 0: dataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tv_session_content)
        TextView tvSessionContent;
        @BindView(R.id.tv_session_time)
        TextView tvSessionTime;

        private MyViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置对外点击回调接口
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }

    /**
     * 点击事件的接口，内部定义了一个抽象抽象方法onItemClick，
     * 并提供外部点击事件回调的set方法
     */
    public interface OnItemClickListener{
        //item的点击回调..
        void onItemClick(View view, int position);
    }

}
