/*
 * Shows store images as banner pages. onCreateHolder builds one empty full-size, centre-cropped
 * ImageView per page, and onBindView loads that entry's image path, appended to a fixed host, into
 * it with rounded corners.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmefen.gobbs.model.result.StoreDetail;
import com.pelmefen.gobbs.ui.adapter.ImageHolder;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerStoreAdapter extends BannerAdapter<StoreDetail.ResultDTO.StoreInfoDTO.ImageListDTO, ImageHolder> {

    private Context context;
    private List<StoreDetail.ResultDTO.StoreInfoDTO.ImageListDTO> dataList;

    public BannerStoreAdapter(Context context, List<StoreDetail.ResultDTO.StoreInfoDTO.ImageListDTO> dataList) {
        // BannerAdapter receives the same list instance that is also kept here in dataList.
        super(dataList);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Created in code rather than inflated, so the page fills the banner and crops the image
        // to fit.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, StoreDetail.ResultDTO.StoreInfoDTO.ImageListDTO data, int position, int size) {
        try {
            // The entry's path is joined to the host by plain concatenation, so a null path
            // becomes the text "null". Any exception from the load is caught and printed, so a
            // failing entry leaves its page blank.
            GlideUtil.loadCornerImage(context,"https://image.appserver.example" + data.getUrl(),10,holder.imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
