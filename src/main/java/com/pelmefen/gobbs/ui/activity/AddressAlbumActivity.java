/*
 * Shows a three-column grid of the photos posted at one location. Posts are fetched ten at a time
 * with a POST to a GetPictureList endpoint and flattened into one PhotoItemBean per image. The
 * location comes from the intent, either as a LocationDto when type is 1 or as a place detail for
 * any other type, and getPictureListNet builds the request location from whichever one type
 * selects. Pull-to-refresh resets pageNum to 1 and bumps refreshGeneration so that late replies
 * from before the refresh are dropped, while load-more just asks for the next page. Tapping a
 * photo opens AddressAlbumItemActivity with the whole list and the tapped position.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.PhotoItemBean;
import com.pelmefen.gobbs.bean.request.GetPictureRequest;
import com.pelmefen.gobbs.bean.response.GetLocationDetailResponse;
import com.pelmefen.gobbs.bean.response.GetPictureResponse;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.gobbs.ui.adapter.AddressAlbumAdapter;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class AddressAlbumActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private AddressAlbumAdapter addressAlbumAdapter;
    private List<PhotoItemBean> photoList = new ArrayList<>();
    private LocationDto mLocation;
    private GetLocationDetailResponse.ResultBean placeDetailBean;
    /**
     * 1-based page index. The request skips (pageNum - 1) * 10 entries, and pageNum is raised only
     * after a successful reply. For example, after the first page pageNum is 2, so the next
     * request skips 10.
     */
    private int pageNum = 1;
    /**
     * Bumped on each refresh so that replies to requests sent before it are ignored.
     */
    private int refreshGeneration = 0;
    /**
     * Read from the intent in init, with 1 as the default when the extra is absent.
     */
    private int type = 1; // 标志位，1: 地址列表，2:地点列表
    /**
     * Sends all three values as extras. getPictureListNet reads only the location or the place
     * detail, whichever type selects.
     */
    public static void actionStart(Context context, int type, LocationDto mLocation, GetLocationDetailResponse.ResultBean placeDetailBean) {
        Intent intent = new Intent(context, AddressAlbumActivity.class);
        intent.putExtra("address_type", type);
        intent.putExtra("address_bean", mLocation);
        intent.putExtra("place_detail", placeDetailBean);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_address_album;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.location));
        type = getIntent().getIntExtra("address_type", 1);
        mLocation = (LocationDto) getIntent().getSerializableExtra("address_bean");
        placeDetailBean = (GetLocationDetailResponse.ResultBean) getIntent().getSerializableExtra("place_detail");
        // Three columns per row.
        rvData.setLayoutManager(new GridLayoutManager(this, 3));
        addressAlbumAdapter = new AddressAlbumAdapter(this, photoList);
        rvData.setAdapter(addressAlbumAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is sent 500 ms after the pull. finishRefresh then ends the refresh
                // animation right after sending, without waiting for the reply.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both values are reset before the request, so the new request captures
                        // the new generation and older replies still in flight fail the generation
                        // check.
                        pageNum = 1;
                        refreshGeneration++;
                        getPictureListNet();
                        smartRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageNum is not changed here, because the last successful reply already
                        // advanced it to the next page.
                        getPictureListNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });

        addressAlbumAdapter.setOnItemClickListener(new AddressAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes photoList as it stands at the moment of the tap.
                AddressAlbumItemActivity.actionStart(AddressAlbumActivity.this, photoList, position);
            }
        });
    }

    @Override
    protected void loadData() {
        getPictureListNet();
    }
    private void getPictureListNet() {
        GetPictureRequest getPictureRequest = new GetPictureRequest();
        getPictureRequest.setUserID(UserCenter.getInstance().getUserID());
        // The request's own type is fixed at 2, while the location's type comes from the selected
        // source below.
        getPictureRequest.setType(2);
        // Page size is 10. For example, pageNum 3 gives skip 20 and count 10.
        getPictureRequest.setSkip((pageNum - 1) * 10);
        getPictureRequest.setCount(10);
        // Captured now so that onResponse can tell whether a refresh happened while this request
        // was in flight.
        final int requestGeneration = refreshGeneration;
        GetPictureRequest.LocationBean locationBean = new GetPictureRequest.LocationBean();
        if (type == 1) {
            locationBean.setPlaceID(mLocation.getPlaceID());
            locationBean.setType(mLocation.getType());
            locationBean.setLocatAdress(new GetPictureRequest.LocationBean.LocatAdressBean(mLocation.getLocatAdress().getLatitude(), mLocation.getLocatAdress().getLongitude()));
            locationBean.setDescribe(mLocation.getDescribe());
            locationBean.setRemark(mLocation.getRemark());
            locationBean.setVisibleType(mLocation.getVisibleType());
            locationBean.setVisibleList(mLocation.getVisibleList());
            getPictureRequest.setLocation(locationBean);
        } else {
            locationBean.setPlaceID(placeDetailBean.getPlaceID());
            locationBean.setType(placeDetailBean.getPlaceType());
            locationBean.setLocatAdress(new GetPictureRequest.LocationBean.LocatAdressBean(placeDetailBean.getCoordinates().getLatitude(), placeDetailBean.getCoordinates().getLongitude()));
            // In this branch the place's address goes into describe and the place's describe goes
            // into remark.
            locationBean.setDescribe(placeDetailBean.getAddress());
            locationBean.setRemark(placeDetailBean.getDescribe());
            locationBean.setVisibleType(placeDetailBean.getVisibleType());
            locationBean.setVisibleList(placeDetailBean.getVisibleList());
            getPictureRequest.setLocation(locationBean);
        }

        OkHttpUtils
                .postString()
                .url("https://api.app-server.example/Api/GetPictureList")
                .content(new Gson().toJson(getPictureRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged, so pageNum stays the same and the next load-more
                        // asks for the same page again.
                        Logger.json(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // Drops replies to requests sent before the latest refresh. For example, a
                        // load-more sent at generation 0 that returns after a refresh raised the
                        // value to 1 is ignored before it is even parsed.
                        if (requestGeneration != refreshGeneration) {
                            return;
                        }
                        GetPictureResponse getPictureResponse = new Gson().fromJson(response, GetPictureResponse.class);
                        if (getPictureResponse.getCode() == 200) {
                            List<PhotoItemBean> list = new ArrayList<>();
                            for (GetPictureResponse.ResultBean.DataListBean bean : getPictureResponse.getResult().getDataList()) {
                                // Posts with no images add nothing. Each image becomes its own
                                // item carrying its post's contents and newsID, so one post with
                                // three images gives three grid cells. The relative image path is
                                // prefixed with the image host.
                                if (bean.getImageList().size() > 0) {
                                    for (GetPictureResponse.ResultBean.DataListBean.ImageBean imageBean : bean.getImageList()) {
                                        list.add(new PhotoItemBean("https://image.app-server.example" + imageBean.getUrl(), bean.getContents(), bean.getNewsID()));
                                    }
                                }
                            }
                            // The first page replaces photoList with the new list, and later pages
                            // append to it.
                            if (pageNum == 1) {
                                photoList = list;
                            } else {
                                photoList.addAll(list);
                            }
                            addressAlbumAdapter.setDataList(photoList);
                            // Advanced only on success, so a failed or ignored reply leaves the
                            // same page to be requested again.
                            pageNum++;
                        } else {
                            // A non-200 code is only logged, and the grid and page stay as they
                            // were.
                            Logger.d(getPictureResponse.getMessage());
                        }
                    }
                });
    }
}
