/*
 * Shows a summary card for one place and opens StoreDetailActivity with its id when tapped.
 * onCreateView inflates the layout, binds views with ButterKnife, restores mPlace from the "place"
 * argument when the field is empty, then calls init and loadData. loadData fills the image, coupon
 * badge, name, description, hours and location, and onDestroyView releases the bindings.
 */
package com.pelmefen.gobbs.view.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseFragment;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.GlideUtil;

/**
 * A card for one place. setData must be called before the view is created, because onCreateView
 * reads mPlace straight away. A fragment the system recreates gets the place back from the
 * arguments setData sets.
 */
public class StoreDetailFragment extends BaseFragment {

    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_description)
    TextView tvStoreDes;
    @BindView(R.id.tv_store_work)
    TextView tvStoreWork;
    @BindView(R.id.tv_store_location)
    TextView tvStoreLocation;

    /**
     * Either set directly by setData or restored from the "place" argument after the fragment is
     * recreated.
     */
    private PlaceDto mPlace;
    private Unbinder mUnbinder;

    /**
     * Only stores the place, in the field and in the arguments. A view that already exists is not
     * updated until onCreateView runs again.
     */
    public void setData(PlaceDto placeDto){
        mPlace = null;
        mPlace = placeDto;
        Bundle bundle = new Bundle();
        // The key must match the one onCreateView reads back.
        bundle.putSerializable("place", placeDto);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout() , container , false);
        mUnbinder = ButterKnife.bind(this , view);
        // Keeps a place that setData already set. The argument is read only when the field is
        // empty, as after recreation.
        if (mPlace == null) {
            mPlace = (PlaceDto) requireArguments().getSerializable("place");
        }
        init();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because unbinding the same binding twice throws IllegalStateException.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_store_detail;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void loadData() {
        // The image URL is the image host followed by the relative path. The coupon badge is
        // hidden when the place has no ticket.
        GlideUtil.loadImage(getContext(),
                "https://image.app-host.example" + mPlace.getPlaceImgUrl() ,
                ivStore);
        if (!mPlace.isHasTicket()){
            ivCoupon.setVisibility(View.GONE);
        }
        tvStoreName.setText(mPlace.getPlaceName());
        tvStoreDes.setText(mPlace.getDescribe());
        tvStoreWork.setText("营业时间:" + mPlace.getOpenTime());
        tvStoreLocation.setText(mPlace.getAddress() + " " + DistanceUtil.getDistance(
                mPlace.getCoordinates().getLatitude(),
                mPlace.getCoordinates().getLongitude()));

    }

    /**
     * Both the card body and the explore text open the detail screen for this place's id.
     */
    @OnClick({R.id.ll_store, R.id.tv_explore})
    public void clickView(View view) {
        switch (view.getId()){
            case R.id.ll_store:
            case R.id.tv_explore:
                StoreDetailActivity.actionStart(getActivity() , mPlace.getPlaceID());
                break;
        }
    }
}
