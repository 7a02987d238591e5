/*
 * Shows a paged three-column grid of photos posted at one place and opens a full-screen viewer on
 * tap. The place arrives either as a LocationDto (type 1) or as a PlaceDto (any other type);
 * getPictureListNet rebuilds a LocationDto from whichever one applies, asks for ten posts per page
 * and flattens every image of every post into PhotoItemBean entries. Pull-to-refresh resets
 * pageNum and bumps refreshGeneration so replies to earlier requests are dropped; load-more just
 * asks for the next page.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.ImageDto;
import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.PhotoItemBean;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.model.req.PictureListReq;
import com.pelmefen.gobbs.model.result.NewsList;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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


    /**
     * 1 means the place is read from mLocation; any other value means it is read from
     * placeDetailBean.
     */
    private int type = 1;
    private LocationDto mLocation;
    private PlaceDto placeDetailBean;
    /**
     * A first-page reply replaces this list with a new one rather than clearing it; the tap
     * listener reads the field at tap time, so it always passes the current list.
     */
    private List<PhotoItemBean> photoList = new ArrayList<>();
    private AddressAlbumAdapter addressAlbumAdapter;

    /**
     * 1-based page; the request skips (pageNum - 1) * 10 posts, e.g. page 3 skips 20.
     */
    private int pageNum = 1;

    /**
     * Bumped on each refresh so that replies to requests sent before it are ignored.
     */
    private int refreshGeneration = 0;

    /**
     * 调用本页面
     */
    public static void actionStart(Context context, int type, LocationDto mLocation,PlaceDto placeDetailBean) {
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
        mLocation = (LocationDto)getIntent().getSerializableExtra("address_bean");
        placeDetailBean = (PlaceDto) getIntent().getSerializableExtra("place_detail");
        rvData.setLayoutManager(new GridLayoutManager(this,3));
        addressAlbumAdapter = new AddressAlbumAdapter(this,photoList);
        rvData.setAdapter(addressAlbumAdapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // pageNum and the generation are reset before the request is sent, so this request
            // captures the new generation. finishRefresh(500) stops the spinner after 500 ms
            // whether or not the reply has come.
            pageNum = 1;
            refreshGeneration++;
            getPictureListNet();
            smartRefreshLayout.finishRefresh(500);
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Sends the page that the last applied reply advanced pageNum to; the generation is
            // not bumped here.
            getPictureListNet();
            smartRefreshLayout.finishLoadMore(500);
        });

        // The viewer gets the current list and the tapped index, and opens on that photo.
        addressAlbumAdapter.setOnItemClickListener((view, position) -> AddressAlbumItemActivity.actionStart(this,photoList,position));
    }

    @Override
    protected void loadData() {
        getPictureListNet();
    }

    private void getPictureListNet(){
        PictureListReq pictureListReq = new PictureListReq();
        pictureListReq.setUserID(UserCenter.getInstance().getUserID());
        pictureListReq.setType(2);
        pictureListReq.setSkip((pageNum - 1) * 10);
        pictureListReq.setCount(10);
        // Captured now so the reply can tell whether a refresh has happened since this request was
        // sent.
        final int requestGeneration = refreshGeneration;
        LocationDto locationDto = new LocationDto();
        // Copies the place fields out of mLocation field by field into a fresh LocationDto.
        if(type==1){
            locationDto.setPlaceID(mLocation.getPlaceID());
            locationDto.setType(mLocation.getType());
            LatlngDto mLatlngDto = new LatlngDto();
            mLatlngDto.setLatitude(mLocation.getLocatAdress().getLatitude());
            mLatlngDto.setLongitude(mLocation.getLocatAdress().getLongitude());
            locationDto.setLocatAdress(mLatlngDto);
            locationDto.setDescribe(mLocation.getDescribe());
            locationDto.setRemark(mLocation.getRemark());
            locationDto.setVisibleType(mLocation.getVisibleType());
            locationDto.setVisibleList(mLocation.getVisibleList());
            pictureListReq.setLocation(locationDto);
        }else{
            locationDto.setPlaceID(placeDetailBean.getPlaceID());
            locationDto.setType(placeDetailBean.getPlaceType());
            LatlngDto mLatlngDto = new LatlngDto();
            mLatlngDto.setLatitude(placeDetailBean.getCoordinates().getLatitude());
            mLatlngDto.setLongitude(placeDetailBean.getCoordinates().getLongitude());
            locationDto.setLocatAdress(mLatlngDto);
            locationDto.setDescribe(placeDetailBean.getAddress());
            locationDto.setRemark(placeDetailBean.getDescribe());
            locationDto.setVisibleType(placeDetailBean.getVisibleType());
            locationDto.setVisibleList(placeDetailBean.getVisibleList());
            pictureListReq.setLocation(locationDto);
        }

        OkHttpUtils
                .postString()
                .url("https://api.service.example/app/GetPictureList")
                .content(new Gson().toJson(pictureListReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // A reply to a request sent before the latest refresh is logged but not
                        // applied, so an old page can't land in the refreshed list.
                        if (requestGeneration != refreshGeneration) {
                            return;
                        }
                        NewsList newsList = new Gson().fromJson(response, NewsList.class);
                        if(newsList.getCode() == 200){
                            List<NewsDto> dataList = newsList.getResult().getDataList();
                            List<PhotoItemBean> tmpPhotoList = new ArrayList<>();
                            // Posts without images add nothing; a post with three images adds
                            // three entries that share its text and news id.
                            if(dataList !=null && dataList.size()>0){
                                for (NewsDto bean : dataList) {
                                    if(bean.getImageList()!=null && bean.getImageList().size()>0){
                                        for (ImageDto image : bean.getImageList()){
                                            tmpPhotoList.add(new PhotoItemBean("https://image.service.example"+image.getUrl(),bean.getContents(),bean.getNewsID()));
                                        }
                                    }
                                }
                            }
                            // Page 1 replaces the list and later pages append to it.
                            if(pageNum ==1){
                                photoList = tmpPhotoList;
                            }else {
                                photoList.addAll(tmpPhotoList);
                            }
                            addressAlbumAdapter.setDataList(photoList);
                            // pageNum moves on only when a code-200 reply is applied, so after a
                            // failure the next load-more asks for the same page again.
                            pageNum++;
                        }

                    }
                });
    }
}
