/*
 * Binds banner entries to full-size rounded images and opens a destination when one is tapped. The
 * destination depends on the entry's type: 1 opens a titled web page, 2 opens the news detail
 * route, 3 opens a store detail and 4 opens a web page with the user id added. Any other type does
 * nothing on tap.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmefen.gobbs.base.BaseWebActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.map.ImageHolder;
import com.pelmefen.gobbs.view.store.StoreDetailActivity;
import com.pelmefen.lib_net.bean.BannerDto;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerDetailAdapter extends BannerAdapter<BannerDto, ImageHolder> {

    private Context context;
    private List<BannerDto> dataList;

    public BannerDetailAdapter(Context context, List<BannerDto> datas) {
        super(datas);
        this.context = context;
        dataList = datas;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The image fills the whole banner cell and FIT_XY stretches the picture to that size,
        // ignoring its aspect ratio.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerDto data, final int position, int size) {
        // The image path is relative and is joined to the image host. A failure here is only
        // printed, so the click listener below is still set.
        try {
            GlideUtil.loadCornerImage(context, "https://image.app.example" + data.getImageUrl(), 20, holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.imageView.setOnClickListener(view -> {
            // The tap reads the list given to the constructor at the bound position; returnUrl
            // holds a URL or an id depending on the type.
            if (dataList != null && dataList.size() > 0) {
                BannerDto bannerDto = dataList.get(position);
                if (bannerDto.getType() == 1) {
                    BaseWebActivity.actionStart(context, bannerDto.getTitle(), bannerDto.getReturnUrl());
                } else if (bannerDto.getType() == 2) {
                    ARouter.getInstance().build("/new/detail").withString("news_id", bannerDto.getReturnUrl()).navigation();
                } else if (bannerDto.getType() == 3) {
                    StoreDetailActivity.actionStart(context, bannerDto.getReturnUrl());
                } else if (bannerDto.getType() == 4) {
                    // The user id is added as a query string, so a returnUrl of /survey becomes
                    // /survey?userId=42, and the page opens with an empty title.
                    String questionUrl = bannerDto.getReturnUrl() + "?userId=" + UserCenter.getInstance().getUserID();
                    BaseWebActivity.actionStart(context, "", questionUrl);
                }
            }
        });
    }

}
