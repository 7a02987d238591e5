/*
 * Shows the users who praised an item as round avatars and opens a user's page when an avatar is
 * tapped. The list is kept by reference and replaced through setDataList, which redraws every row.
 * Each holder finds its image view through ButterKnife when it is created, and onBindViewHolder
 * fills it from the entry at that position.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.response.GetPraiseListResponse;
import com.pelmefen.gobbs.ui.activity.UserActivity;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.List;

public class NewsDetailPraiseAdapter extends RecyclerView.Adapter<NewsDetailPraiseAdapter.MyViewHolder> {
    private Context context;
    private List<GetPraiseListResponse.ResultBean.DataListBean> dataList;

    public void setDataList(List<GetPraiseListResponse.ResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public NewsDetailPraiseAdapter(Context context, List<GetPraiseListResponse.ResultBean.DataListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_detail_praise, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        final GetPraiseListResponse.ResultBean.DataListBean bean = dataList.get(i);
        // The avatar path is appended to the fixed image host, so a path such as "/a.png" becomes
        // the host followed by "/a.png"; a null getUserInfo makes binding throw.
        String url = "https://image.app.example" + bean.getUserInfo().getHeadImgUrl();
        GlideUtil.loadCircleHeadImage(context, url, myViewHolder.ivHead);

        // A recycled holder gets a new listener on each bind, replacing the old one, so a tap
        // opens the user of the entry bound last.
        myViewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserActivity.actionStart(context, bean.getUserInfo().getUserID());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
