/*
 * Supplies rows for a RecyclerView of system notices. Each row shows a short publish time and a
 * message chosen by the notice's behavior type. For type 140 the row also shows an image decoded
 * from a JSON push payload, and tapping that image opens a photo viewer. The list is kept by
 * reference and exposed through getDataList. setDataList swaps the list and redraws every row.
 */
package com.pelmefen.gobbs.view.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.NoticeDto;
import com.pelmefen.gobbs.view.find.ShowPhotoActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.MyViewHolder> {
    private Context context;

    private List<NoticeDto.ResultDTO.DataListDTO> dataList;

    private OnItemClickListener onItemClickListener;

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        private MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public SystemMsgAdapter(Context context, List<NoticeDto.ResultDTO.DataListDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<NoticeDto.ResultDTO.DataListDTO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter reads, so edits made through it appear only after a
     * notify call.
     */
    public List<NoticeDto.ResultDTO.DataListDTO> getDataList() {
        return dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_system_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final NoticeDto.ResultDTO.DataListDTO bean = dataList.get(position);
        // pubTime is parsed to a Date and formatted as short text by TimeUtil.
        String showTime = TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(bean.getPubTime()), true);
        holder.tvTime.setText(showTime);
        // Recycled holders may still show the image of an earlier push message
        holder.ivContent.setVisibility(View.GONE);
        // Codes 110, 111, 120 and 121 show a fixed string resource. Codes 90, 91, 92, 100 and 101
        // append the remark of getNewsInfo() to a fixed string, so getNewsInfo() must be non-null
        // for them. Code 140 reads a push payload.
        if (bean.getBehaviorType() == 110) {
            holder.tvContent.setText(context.getString(R.string.photo_forbid_select_again));
        } else if (bean.getBehaviorType() == 111) {
            holder.tvContent.setText(context.getString(R.string.nickname_forbid_input_again));
        } else if (bean.getBehaviorType() == 120) {
            holder.tvContent.setText(context.getString(R.string.identify_verified));
        } else if (bean.getBehaviorType() == 121) {
            holder.tvContent.setText(context.getString(R.string.identify_not_verified_retry));
        } else if (bean.getBehaviorType() == 90) {
            holder.tvContent.setText(context.getString(R.string.system_hide_your_post) + bean.getNewsInfo().getRemark());
        } else if (bean.getBehaviorType() == 91) {
            holder.tvContent.setText(context.getString(R.string.system_forbid_your_post) + bean.getNewsInfo().getRemark());
        } else if (bean.getBehaviorType() == 92) {
            holder.tvContent.setText(context.getString(R.string.system_delete_your_post) + bean.getNewsInfo().getRemark());
        } else if (bean.getBehaviorType() == 100) {
            holder.tvContent.setText(context.getString(R.string.system_black_your_account) + bean.getNewsInfo().getRemark());
        } else if (bean.getBehaviorType() == 101) {
            holder.tvContent.setText(context.getString(R.string.system_reopen_your_account) + bean.getNewsInfo().getRemark());
        } else if (bean.getBehaviorType() == 140) {
            String pushContent = bean.getPushContent();
            // Cleared first, so a null payload leaves an empty row instead of the text from a
            // recycled holder.
            holder.tvContent.setText("");
            if (pushContent != null) {
                // Gson decodes the JSON object into a map, and the Content and Image keys are read
                // from it. A missing key yields null.
                Map<String, String> map = new Gson().fromJson(pushContent, Map.class);
                String pushTitle = map.get("Content");
                // Declared final so the click handler below can capture it.
                final String image = map.get("Image");
                holder.tvContent.setText(pushTitle);
                holder.ivContent.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(context, "https://image.photos.example" + image, holder.ivContent);
                // Replaced on every type-140 bind, so a recycled holder opens the current image.
                // For other types the view is hidden, so an old handler cannot be tapped.
                holder.ivContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> photoList = new ArrayList<String>();
                        photoList.add("https://image.photos.example" + image);
                        ShowPhotoActivity.actionStart(context, photoList, 0);
                    }
                });
            }
        } else {
            // Any other type shows the remark alone, and getNewsInfo() must be non-null.
            holder.tvContent.setText(bean.getNewsInfo().getRemark());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows until setDataList
        // supplies one.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
