/*
 * Feeds a banner carousel with images: each ImageDto becomes a full-size, center-cropped ImageView
 * whose picture is loaded from a fixed host plus the item's relative URL.
 */
package com.pelmefen.gobbs.view.store;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmefen.gobbs.model.dto.ImageDto;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.view.map.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerStoreAdapter extends BannerAdapter<ImageDto, ImageHolder> {
    private Context context;
    private List<ImageDto> dataList;

    public BannerStoreAdapter(Context context, List<ImageDto> dataList) {
        super(dataList);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated, and MATCH_PARENT on both axes makes each
        // slide fill the banner.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, ImageDto imageDto, int position, int size) {
        try {
            // The host is joined to getUrl with no separator added, and any exception here, such
            // as from a null item, is only printed so binding goes on.
            GlideUtil.loadCornerImage(context, "https://image.app.example" + imageDto.getUrl(), 10, holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
