/*
 * Bottom-sheet popup that shows one place's cover image, its name, its creator with the creation
 * day, and its address followed by a distance string, all taken from the place object given to the
 * constructor. Views are bound and filled in onCreate, which also attaches the two stored click
 * listeners. Both setters must therefore be called before the popup is created, because later
 * calls only change fields that are no longer read.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.response.GetPlaceResponse;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.lxj.xpopup.core.BottomPopupView;

public class NeighborMarkerPopView extends BottomPopupView {
    private GetPlaceResponse.ResultBean placeBean;
    private LatLng nowLatLng;
    @BindView(R.id.ivDismiss)
    ImageView ivDismiss;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.tvPlaceName)
    TextView tvPlaceName;
    @BindView(R.id.tvPlaceCreate)
    TextView tvPlaceCreate;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    private OnClickListener dismissListener;
    private OnClickListener contentListener;

    public NeighborMarkerPopView(Context context, GetPlaceResponse.ResultBean placeBean, LatLng nowLatLng) {
        super(context);
        this.placeBean = placeBean;
        this.nowLatLng = nowLatLng;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must run before any view field below is used, since those fields stay null until
        // then.
        ButterKnife.bind(this);
        // The stored image path is appended to a fixed host prefix, so the response must hold a
        // relative path.
        GlideUtil.loadImage(getContext(), "https://img.example" + placeBean.getPlaceImgUrl(), ivCover);
        tvPlaceName.setText(placeBean.getPlaceName());
        String createDate = "";
        // A null or empty creation time leaves the date blank, so the line shows only the user
        // name and the suffix.
        if (!TextUtils.isEmpty(placeBean.getCreateTime())) {
            // Keeps only the text before the first "T" and turns dashes into slashes, so a value
            // shaped yyyy-MM-ddTHH:mm:ss becomes yyyy/MM/dd.
            int index = placeBean.getCreateTime().indexOf("T");
            createDate = placeBean.getCreateTime().substring(0, index).replaceAll("-", "/");
        }
        tvPlaceCreate.setText(placeBean.getCreateUser().getUserName()+" "+createDate+"创建");
        tvAddress.setText(placeBean.getAddress() + " " + DistanceUtil.getDistance(placeBean.getCoordinates().getLatitude(), placeBean.getCoordinates().getLongitude()));

        // The listeners are read only once, here, so whatever was set before creation is what the
        // views keep.
        ivDismiss.setOnClickListener(dismissListener);
        rlContent.setOnClickListener(contentListener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_neighbor_marker;
    }

    public void setDismissListener(OnClickListener listener) {
        this.dismissListener = listener;
    }

    public void setContentListener(OnClickListener listener) {
        this.contentListener = listener;
    }


}
