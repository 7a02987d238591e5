/*
 * Shows one place full screen. The PlaceDto arrives as a serializable Intent extra under
 * "place_detail". init sets up a translucent status bar and a transparent toolbar with white title
 * and back arrow, then reads the extra. loadData fills in the name, address and description and
 * loads the place image, so it relies on init having run first to set placeDetailBean.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 背景定位，展示大图
 */
public class BackgroundLocateDetailActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.ivBackgroud)
    ImageView ivBackgroud;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;

    private PlaceDto placeDetailBean;//地点信息

    /**
     * 打开类的方法
     */
    public static void actionStart(Context context, PlaceDto placeDetailBean){
        Intent intent=new Intent(context, BackgroundLocateDetailActivity.class);
        // The key must match the one init reads back with getSerializableExtra.
        intent.putExtra("place_detail",placeDetailBean);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_back_ground_locate_detail;
    }

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);
        toolBar.setBackBtn(R.drawable.ic_arrow_left_white);
        toolBar.setTitle(getString(R.string.location));
        toolBar.setTitleColor(Color.WHITE);
        toolBar.setBackgroundColor(Color.TRANSPARENT);

        placeDetailBean= (PlaceDto) (getIntent().getSerializableExtra("place_detail"));
    }

    @Override
    protected void loadData() {
        tvName.setText(placeDetailBean.getPlaceName());
        tvDetail.setText(placeDetailBean.getAddress());
        tvDescribe.setText(placeDetailBean.getDescribe());
       // The stored image value is a path that gets appended to the image host.
       String placeImgUrl="https://image.app.example"+placeDetailBean.getPlaceImgUrl();
        // The same image appears twice: blurred across the whole background, and unblurred in
        // ivPhoto through GlideUtil.
        Glide.with(this).load(placeImgUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 13))).into(ivBackgroud);
        GlideUtil.loadImage(this, placeImgUrl, ivPhoto);
    }
}
