/*
 * Renders the answer entries of a question detail page as shadowed cards. Each card shows the
 * author's avatar, name, grade, school, content, time and at most one preview image.
 * onBindViewHolder reads one QADto per row and shows a reply marker only for type 3 entries. Those
 * entries also get an edit and share bar, but only when the author is the logged-in user. Image
 * taps open a photo viewer over all of the entry's images. The share button forwards the entry id
 * to the listener installed through setOnItemClickListener, the only listener the adapter exposes.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.view.find.ShowPhotoActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyQaDetailAdapter extends RecyclerView.Adapter<MyQaDetailAdapter.MyViewHolder> {

    /**
     * The share button calls this on every tap, so it needs to be installed before rows become
     * clickable.
     */
    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<QADto> dataList;

    public MyQaDetailAdapter(Context context, List<QADto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<QADto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find_question_detail_second, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {

        final QADto bean = dataList.get(position);
        // The card background is rebuilt on every bind from a white fill, a translucent black
        // shadow colour, and dp sizes that ScreenUtil converts to pixels.
        ShadowDrawable.setShadowDrawable(viewHolder.llContent, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        GlideUtil.loadCircleHeadImage(context, "https://image.example" + bean.getFromUserInfo().getHeadImgUrl(), viewHolder.ivHead);
        viewHolder.tvName.setText(bean.getFromUserInfo().getUserName());
        // Shows the last two digits of the enrollment year, so 2018 becomes "18级". A year shorter
        // than four characters, such as an unset zero, shows no grade.
        String enrollmentYear = String.valueOf(bean.getFromUserInfo().getEnrollmentYear());
        viewHolder.tvGradeName.setText(enrollmentYear.length() >= 4 ? enrollmentYear.substring(2, 4) + "级" : "");
        viewHolder.tvSchoolName.setText(bean.getFromUserInfo().getSchool().getFullName());
        viewHolder.tvContent.setText(bean.getContent());
        // The publish time string is parsed to a Date, and TimeUtil then formats it into the short
        // label shown on the card.
        Date date = TimeUtil.StringToDate(bean.getPubTime());
        viewHolder.tvTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));
        // Type 3 marks the entries that get the reply marker. Every other type hides both the
        // marker and the function bar, so recycled rows do not keep them.
        if (bean.getType() == 3) {
            viewHolder.tvReplyAlert.setVisibility(View.VISIBLE);
            //自己的回答
            if (UserCenter.getInstance().getUserID().equals(bean.getFromUserInfo().getUserID())) {
                viewHolder.llFunction.setVisibility(View.VISIBLE);
                viewHolder.tvLeft.setText(context.getString(R.string.edit_answer));
                viewHolder.tvRight.setText(context.getString(R.string.share));
            } else {
                viewHolder.llFunction.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvReplyAlert.setVisibility(View.GONE);
            viewHolder.llFunction.setVisibility(View.GONE);
        }
        // Only the first image is previewed, centre-cropped with rounded corners of 16 pixels. The
        // whole block is hidden when the image list is empty.
        if (bean.getImageList().size() > 0) {
            viewHolder.rlPhotoContent.setVisibility(View.VISIBLE);
            Glide.with(context).load("https://image.example" + bean.getImageList().get(0))
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16))).into(viewHolder.ivPhoto);

        } else {
            viewHolder.rlPhotoContent.setVisibility(View.GONE);
        }
        // With two or more images, a badge shows the total count rather than the number hidden, so
        // three images give "+3".
        if (bean.getImageList().size() > 1) {
            viewHolder.rlPhotoCount.setVisibility(View.VISIBLE);
            viewHolder.tvPhotoCount.setText("+" + bean.getImageList().size());
        } else {
            viewHolder.rlPhotoCount.setVisibility(View.GONE);
        }

        // The viewer receives every image path joined onto the host prefix and opens at index 0,
        // the same image the preview shows.
        viewHolder.rlPhotoContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                for (String string : bean.getImageList()) {
                    list.add("https://image.example" + string);
                }
                ShowPhotoActivity.actionStart(context, list, 0);
            }
        });
        // The left button only shows a toast, and only when the author is the logged-in user. That
        // is the same case in which the bar is visible.
        viewHolder.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改
                if (UserCenter.getInstance().getUserID().equals(bean.getFromUserInfo().getUserID())) {
                    //自己
                    Toast.makeText(context, "您已回答", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Sends the entry's id to the listener and changes no other state.
        viewHolder.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                onItemClickListener.onShareClick(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The hosting screen implements this to handle sharing of one entry, identified by its id.
     */
    public interface OnItemClickListener {
        void onShareClick(String id);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.llFunction)
        LinearLayout llFunction;
        @BindView(R.id.tvLeft)
        TextView tvLeft;
        @BindView(R.id.tvRight)
        TextView tvRight;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvReplyAlert)
        TextView tvReplyAlert;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.rlPhotoContent)
        RelativeLayout rlPhotoContent;
        @BindView(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @BindView(R.id.rlPhotoCount)
        RelativeLayout rlPhotoCount;
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
