/*
 * Shows the detail screen for one place. actionStart puts a GetLocationDetailResponse.ResultBean
 * into the intent under "place_detail", and init reads it back after making the status bar and
 * toolbar transparent over the header image. loadData fills in the name, address and description,
 * then loads the same place image twice: blurred as the background and unchanged as the photo.
 * loadData reads the field that init sets, so init must run first.
 */
package com.pelmefen.gobbs.ui.activity;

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
import com.pelmefen.gobbs.bean.response.GetLocationDetailResponse;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.widget.CommonToolbar;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class BackgroundLocateDetailActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.ivBackgroud)
    ImageView ivBackgroud;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;

    /**
     * Comes from the launching intent, and is null until init has run.
     */
    private GetLocationDetailResponse.ResultBean placeDetailBean;

    @Override
    protected int bindLayout() {
        return R.layout.activity_back_ground_locate_detail;
    }

    /**
     * The key "place_detail" must match the one init reads; init reads it with
     * getSerializableExtra, so the bean must travel as a Serializable extra.
     */
    public static void actionStart(Context context, GetLocationDetailResponse.ResultBean placeDetailBean) {
        Intent intent = new Intent(context, BackgroundLocateDetailActivity.class);
        intent.putExtra("place_detail", placeDetailBean);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);

        toolBar.setBackBtn(R.mipmap.ic_back_white);
        toolBar.setTitle(getString(R.string.location));
        toolBar.setTitleColor(getResources().getColor(R.color.white));
        toolBar.setBackgroundColor(Color.TRANSPARENT);
        // The cast assumes the extra was stored by actionStart; if the extra is missing, the field
        // stays null and loadData fails when it reads it.
        placeDetailBean = (GetLocationDetailResponse.ResultBean) getIntent().getSerializableExtra("place_detail");
    }

    @Override
    protected void loadData() {
        tvName.setText(placeDetailBean.getPlaceName());
        tvDetail.setText(placeDetailBean.getAddress());
        tvDescribe.setText(placeDetailBean.getDescribe());
        // The stored image path is relative, so it is joined onto the image host to build the full
        // URL that both image views use.
        String url = "https://image.app.example" + placeDetailBean.getPlaceImgUrl();
        // BlurTransformation takes a blur radius of 25 and a sampling factor of 13, and the result
        // is drawn as the blurred background behind the header.
        Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 13))).into(ivBackgroud);
        GlideUtil.loadImage(this,url,ivPhoto);
    }

}
