/*
 * Shows banner entries in a youth Banner carousel as full-size cropped images, and opens a
 * different screen on tap depending on each entry's type. onCreateHolder builds a bare ImageView
 * for each page. onBindView loads that page's image and attaches a click handler. The handler
 * reads its entry back from the same list that was handed to the superclass.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmefen.gobbs.bean.response.GetBannerResponse;
import com.pelmefen.gobbs.ui.activity.CommonWebActivity;
import com.pelmefen.gobbs.ui.activity.NewsDetailActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.view.map.StoreDetailActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerDetailAdapter extends BannerAdapter<GetBannerResponse.ResultBean, ImageHolder> {
    private Context context;
    /**
     * The same list object passed to super; the click handler looks entries up here by the bound
     * position.
     */
    private List<GetBannerResponse.ResultBean> dataList;

    public BannerDetailAdapter(Context context, List<GetBannerResponse.ResultBean> list) {
        super(list);
        this.context = context;
        this.dataList = list;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, GetBannerResponse.ResultBean data, final int position, int size) {
        try {
            // getImageUrl holds a path that is appended to the fixed image host. Any exception
            // from the load is caught and printed, so one bad entry still gets its click handler
            // below.
            GlideUtil.loadCornerImage(context, "https://image.media.example" + data.getImageUrl(), 20, holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens a web page with the entry's title, type 2 a news detail and type 3
                // a store detail, each given getReturnUrl. Any other type, or an empty list, makes
                // the tap do nothing.
                if (null != dataList && dataList.size() > 0) {
                    GetBannerResponse.ResultBean bean = dataList.get(position);
                    if (bean.getType() == 1) {
                        CommonWebActivity.actionStart(context, bean.getTitle(), bean.getReturnUrl());
                    } else if (bean.getType() == 2) {
                        NewsDetailActivity.actionStart(context, bean.getReturnUrl());
                    } else if (bean.getType() == 3) {
                        StoreDetailActivity.actionStart(context, bean.getReturnUrl());
                    }
                }
            }
        });
    }
}
