/*
 * Groups RegionItems that fall in the visible map region into clusters by distance and draws one
 * AMap marker per cluster. Two HandlerThreads split the work: the calculation thread builds
 * clusters, all at once after assignClusters or one item at a time after addRegionItem, and posts
 * them to the marker thread. That thread inflates a view per item type, loads an image with Glide
 * and turns the view into the marker icon. mAddMarkers, locked on itself, and mMarkerGeneration
 * let late image results from an older full redraw be dropped. Clicking a cluster marker passes
 * its items to the ClusterClickListener; onDestroy stops both threads.
 */
package com.pelmefen.gobbs.view.map.marker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.model.dto.ImageDto;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * Marker聚合管理器 可管理聚合和Marker数据
 */
public class ClusterOverlay implements AMap.OnMarkerClickListener {

    /**
     * Multiplied by the caller's meters-per-pixel in assignClusters: at 2.0 m per pixel, items
     * under 110 m from a cluster's center join it.
     */
    private int mClusterSize = 55; // 聚合范围的大小（指点像素单位距离内的点会聚合到一个点显示）
    private AMap mAMap;                // 地图控制器
    /**
     * Meters, as compared with calculateLineDistance; it stays 0 until assignClusters runs, and no
     * distance is below 0, so every item gets its own cluster until then.
     */
    private double mClusterDistance;// 聚合距离
    /**
     * setRegionItem stores the caller's list itself; items from addRegionItem are appended to that
     * same list on the calculation thread.
     */
    private List<RegionItem> mRegionItems = new ArrayList<>();     // 聚合元素集合
    /**
     * Read and changed only on the calculation thread, by calculateClusters,
     * calculateSingleCluster and getCluster.
     */
    private List<Cluster> mClusters = new ArrayList<>();
    private Context mContext;
    private ClusterClickListener mClusterClickListener;
    /**
     * Set by assignClusters and onDestroy from the caller's thread so a running calculateClusters
     * stops early; calculateClusters clears it when it starts.
     */
    private boolean mIsCanceled = false; // 判断是否移除或者销毁

    private Handler mSignClusterHandler; // 识别哪些聚合区域需要显示
    private Handler mMarkerHandler; // 绘制聚合区域
    private HandlerThread mMarkerHandlerThread = new HandlerThread("addMarker");
    private HandlerThread mSignClusterThread = new HandlerThread("calculateCluster");

    /**
     * Markers now on the map; a full redraw removes and clears them while image callbacks add to
     * them, hence the lock.
     */
    private List<Marker> mAddMarkers = new ArrayList<>();
    private int mMarkerGeneration; // guarded by mAddMarkers; one more on each full redraw
    /**
     * mCluster and isAdd pass the cluster and the add-or-update mode into addSingleMarker, and
     * MyTarget copies both when it is created.
     */
    private Cluster mCluster;

    private boolean isAdd;

    /**
     * 构造函数
     *
     * @param amap
     */
    public ClusterOverlay(AMap amap, Context context) {
        this.mContext = context;
        this.mAMap = amap;
        // Clicks on this map's markers are routed to onMarkerClick.
        amap.setOnMarkerClickListener(this);
        // Both threads start here, so messages can be posted as soon as the constructor returns.
        initThreadHandler();
    }

    /**
     * 添加聚合元素
     *
     * @param RegionItems 聚合元素
     */
    public void setRegionItem(List<RegionItem> RegionItems) {

        // Does not trigger clustering; assignClusters must be called afterwards to draw the new
        // items.
        this.mRegionItems = RegionItems;

    }

    /**
     * 设置聚合点击监听
     *
     * @param clusterClickListener
     */
    public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
        this.mClusterClickListener = clusterClickListener;
    }

    /**
     * 添加一个聚合元素
     *
     * @param item
     */
    public void addRegionItem(RegionItem item) {
        // The item is added to the list on the calculation thread, behind any queued
        // recalculation, not on the caller's thread.
        Message message = Message.obtain();
        message.what = SignClusterHandler.CALCULATE_SINGLE_CLUSTER;
        message.obj = item;
        mSignClusterHandler.sendMessage(message);
    }

    /**
     * 取消聚合计算并结束处理线程
     */
    public void onDestroy() {
        // Stops a running calculation, drops queued work and ends both loopers; markers already on
        // the map are left in place.
        mIsCanceled = true;
        mSignClusterHandler.removeCallbacksAndMessages(null);
        mMarkerHandler.removeCallbacksAndMessages(null);
        mSignClusterThread.quit();
        mMarkerHandlerThread.quit();
    }

    /**
     * 初始化HandlerThread
     */
    private void initThreadHandler() {
        // The threads must be started before getLooper, which otherwise returns null.
        mMarkerHandlerThread.start();
        mSignClusterThread.start();
        mMarkerHandler = new MarkerHandler(mMarkerHandlerThread.getLooper());
        mSignClusterHandler = new SignClusterHandler(mSignClusterThread.getLooper());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // With no listener every click is consumed and the map's default handling is skipped; a
        // marker carrying a cluster reports its items, one with no object returns false so the map
        // handles it.
        if (mClusterClickListener == null) {
            return true;
        }
        Cluster cluster = (Cluster) marker.getObject();
        if (cluster != null) {
            mClusterClickListener.onClick(marker, cluster.getRegionItem());
            return true;
        }
        return false;
    }


    /**
     * Full recalculation: scalePerPixel sets the cluster radius, the flag stops a calculation
     * already running on the other thread, and removing queued requests keeps only one pending.
     */
    public void assignClusters(float scalePerPixel) {
        mClusterDistance = scalePerPixel * mClusterSize;
        mIsCanceled = true;
        mSignClusterHandler.removeMessages(SignClusterHandler.CALCULATE_CLUSTER);
        mSignClusterHandler.sendEmptyMessage(SignClusterHandler.CALCULATE_CLUSTER);
    }

    class SignClusterHandler extends Handler {

        static final int CALCULATE_CLUSTER = 0;
        static final int CALCULATE_SINGLE_CLUSTER = 1;

        SignClusterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case CALCULATE_CLUSTER:
                    calculateClusters();
                    break;
                case CALCULATE_SINGLE_CLUSTER:
                    // Appending here keeps additions in order with full recalculations, which
                    // iterate the same list on this thread.
                    RegionItem item = (RegionItem) message.obj;
                    mRegionItems.add(item);
                    Logger.d("calculate single cluster");
                    calculateSingleCluster(item);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 对点进行聚合
     */
    private void calculateClusters() {
        mIsCanceled = false;
        mClusters.clear();
        // Items outside the visible bounds are skipped and get no marker until a later
        // recalculation covers them.
        LatLngBounds visibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        // Greedy grouping: each visible item joins the first cluster within mClusterDistance or
        // starts one at its own position, so the list order can change the grouping.
        for (RegionItem regionItem : mRegionItems) {
            if (mIsCanceled) {
                return;
            }
            LatLng latlng = regionItem.getLatLng();
            if (visibleBounds.contains(latlng)) {
                Cluster cluster = getCluster(latlng, mClusters);
                if (cluster != null) {
                    cluster.addRegionItem(regionItem);
                } else {
                    cluster = new Cluster(latlng);
                    mClusters.add(cluster);
                    cluster.addRegionItem(regionItem);
                }
            }
        }

        // A copy is posted because the next calculation clears mClusters while the marker thread
        // may still be drawing.
        List<Cluster> clusters = new ArrayList<>();
        clusters.addAll(mClusters);
        Message message = Message.obtain();
        message.what = MarkerHandler.ADD_CLUSTER_LIST;
        message.obj = clusters;
        // Checked again after the loop so a result overtaken by a newer assignClusters call is not
        // drawn.
        if (mIsCanceled) {
            return;
        }
        mMarkerHandler.sendMessage(message);
    }

    class MarkerHandler extends Handler {

        static final int ADD_CLUSTER_LIST = 0; // 添加一组聚合结果到地图上
        static final int ADD_SINGLE_CLUSTER = 1; // 将一个聚合元素添加到地图上
        static final int UPDATE_SINGLE_CLUSTER = 2; // 将单个聚合元素更新到地图上（有,或者数量更改）

        MarkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            Cluster cluster;
            switch (message.what) {
                case ADD_CLUSTER_LIST:
                    List<Cluster> clusters = (List<Cluster>) message.obj;
                    addClusterToMap(clusters);
                    break;
                case ADD_SINGLE_CLUSTER:
                    cluster = (Cluster) message.obj;
                    addSingleClusterToMap(cluster);
                    break;
                case UPDATE_SINGLE_CLUSTER:
                    cluster = (Cluster) message.obj;
                    updateCluster(cluster);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Removes every marker of the previous redraw, then draws each new cluster as a fresh marker.
     */
    private void addClusterToMap(List<Cluster> clusters) {
        synchronized (mAddMarkers) {
            // Bumped under the lock before the clear so image loads begun for old clusters see a
            // different generation and are not added.
            mMarkerGeneration++;
            try {
                for (Marker marker : mAddMarkers) {
                    marker.remove();
                }
                mAddMarkers.clear();
            } catch (ConcurrentModificationException e) {
                e.printStackTrace();
            }
        }
        for (Cluster cluster : clusters) {
            addSingleClusterToMap(cluster);
        }
    }

    /**
     * 将聚合元素添加至地图上
     */
    private void addSingleClusterToMap(Cluster cluster) {
        // True makes addIconToMarker create a new marker even if the cluster already has one.
        isAdd = true;
        mCluster = cluster;
        addSingleMarker();
    }

    private void addSingleMarker() {
        // The icon reflects the item at index clusterCount - 1; with three items that is the
        // third, so type and text come from it while the count covers all.
        int clusterCount = mCluster.getClusterCount();
        List<RegionItem> regionItems = mCluster.getRegionItem();
        RegionItem item = regionItems.get(clusterCount - 1);
        int type = item.getType();
        // Type 2 builds a place marker, 3 a user moment, 4 a news item and 5 the leader of a game;
        // any other type adds no marker.
        if (type == 2) {
            View root = View.inflate(mContext, R.layout.view_marker_store, null);
            ImageView ivStore = root.findViewById(R.id.iv_store);
            TextView tvCount = root.findViewById(R.id.tv_count);
            ImageView ivCoupon = root.findViewById(R.id.iv_coupon);
            TextView tvStoreName = root.findViewById(R.id.tv_store_name);
            TextView tvStoreDescription = root.findViewById(R.id.tv_store_description);
            ConstraintLayout clStore = root.findViewById(R.id.cl_store);

            PlaceDto placeDto = item.getPlaceDto();
            if (placeDto.isHasTicket()) {
                ivCoupon.setVisibility(View.VISIBLE);
            }
            // With more than one item the count replaces the place details.
            if (clusterCount > 1) {
                tvCount.setText(String.valueOf(clusterCount));
                tvCount.setVisibility(View.VISIBLE);
                clStore.setVisibility(View.GONE);
            }
            tvStoreName.setText(placeDto.getPlaceName());
            tvStoreDescription.setText(placeDto.getDescribe());
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The marker is added only from MyTarget, after the image loads or fails.
            Glide.with(mContext).load("https://img.example" + placeDto.getPlaceImgUrl()).apply(options).into(new MyTarget(ivStore, root));

        } else if (type == 3) {
            View root = View.inflate(mContext, R.layout.view_marker_moment, null);
            TextView tvMomentStatus = root.findViewById(R.id.tv_moment_status);
            TextView tvMomentContent = root.findViewById(R.id.tv_moment_content);
            LinearLayoutCompat llMoment = root.findViewById(R.id.ll_moment);
            ImageView ivUserPhoto = root.findViewById(R.id.iv_user_photo);
            TextView tvCount = root.findViewById(R.id.tv_count);

            UserDto userDto = item.getMomentDto();
            String momentContent = userDto.getMomentContent();
            int momentStatus = userDto.getMomentStatus();
            // momentStatus is 1-based: status 2 reads index 1 of both BaseApplication arrays; 0
            // shows no status.
            if (momentStatus != 0) {
                llMoment.setVisibility(View.VISIBLE);
                tvMomentStatus.setVisibility(View.VISIBLE);

                tvMomentStatus.setText(BaseApplication.getTextArray()[momentStatus - 1]);
                Drawable drawable = ContextCompat.getDrawable(mContext, BaseApplication.getNormalImageArray()[momentStatus - 1]);
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's own minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMomentStatus.setCompoundDrawables(drawable, null, null, null);
            }
            if (!TextUtils.isEmpty(momentContent)) {
                llMoment.setVisibility(View.VISIBLE);
                tvMomentContent.setVisibility(View.VISIBLE);
                tvMomentContent.setText(momentContent);
            }
            // The count hides the moment bubble, even after status or content made it visible
            // above.
            if (clusterCount > 1) {
                tvCount.setText(String.valueOf(clusterCount));
                tvCount.setVisibility(View.VISIBLE);
                llMoment.setVisibility(View.GONE);
            }
            // Gender 2 gets the pink background, any other value the blue one.
            if (userDto.getGender() == 2) {
                //女
                ivUserPhoto.setBackground(mContext.getResources().getDrawable(R.drawable.ic_marker_pink));
            } else {
                //男
                ivUserPhoto.setBackground(mContext.getResources().getDrawable(R.drawable.ic_marker_blue));
            }
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load("https://img.example" + userDto.getHeadImgUrl()).apply(options).into(new MyTarget(ivUserPhoto, root));
        } else if (type == 4) {
            View root = View.inflate(mContext, R.layout.view_marker_news, null);
            ImageView ivNews = root.findViewById(R.id.iv_news);
            TextView tvCount = root.findViewById(R.id.tv_count);
            TextView tvNews = root.findViewById(R.id.tv_news);

            tvNews.setText(item.getNewsDto().getContents());
            if (clusterCount > 1) {
                tvCount.setText(String.valueOf(clusterCount));
                tvCount.setVisibility(View.VISIBLE);
                tvNews.setVisibility(View.GONE);
            }
            List<ImageDto> imageList = item.getNewsDto().getImageList();
            String imageUrl = "";
            if (imageList != null && imageList.size() > 0) {
                imageUrl = imageList.get(0).getUrl();
            }
            // Without an image the default picture is used and the marker is added right away on
            // this thread, not through MyTarget.
            if (TextUtils.isEmpty(imageUrl)) {
                ivNews.setImageResource(R.drawable.ic_news_default);
                addIconToMarker(BitmapDescriptorFactory.fromView(root), mCluster, isAdd);
            } else {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext).load("https://img.example" + imageUrl).apply(options).into(new MyTarget(ivNews, root));
            }
        } else if (type == 5) {
            // Reuses the moment layout, filling only the avatar, its background and the count.
            View root = View.inflate(mContext, R.layout.view_marker_moment, null);
            ImageView ivUserPhoto = root.findViewById(R.id.iv_user_photo);
            TextView tvCount = root.findViewById(R.id.tv_count);
            if (clusterCount > 1) {
                tvCount.setText(String.valueOf(clusterCount));
                tvCount.setVisibility(View.VISIBLE);
            }
            RelativeUserDto leaderInfo = item.getGameDto().getLeaderInfo();
            if (leaderInfo.getGender() == 2) {
                //女
                ivUserPhoto.setBackground(mContext.getResources().getDrawable(R.drawable.ic_marker_pink));
            } else {
                //男
                ivUserPhoto.setBackground(mContext.getResources().getDrawable(R.drawable.ic_marker_blue));
            }
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .circleCrop();
            Glide.with(mContext).load("https://img.example" + leaderInfo.getHeadImgUrl()).apply(options).into(new MyTarget(ivUserPhoto, root));

        }
    }

    /**
     * Creates a marker at the cluster's center, anchored at the icon's middle, when asked to add
     * or when the cluster has none; otherwise swaps the icon on the cluster's existing marker.
     * Both paths record the marker so the next full redraw removes it.
     */
    private void addIconToMarker(BitmapDescriptor bitmapDescriptor, Cluster cluster, boolean add) {
        // 添加Marker显示
        if (add || cluster.getMarker() == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f)
                    .icon(bitmapDescriptor)
                    .position(cluster.getCenterLatLng());
            Marker marker = mAMap.addMarker(markerOptions);
            // The cluster set as the marker's object is what onMarkerClick reads back.
            marker.setObject(cluster);
            cluster.setMarker(marker);// 绑定Marker
            synchronized (mAddMarkers) {
                mAddMarkers.add(marker);
            }
        } else {
            Marker marker = cluster.getMarker();
            marker.setIcon(bitmapDescriptor);
            synchronized (mAddMarkers) {
                mAddMarkers.add(marker);
            }
        }
    }

    /**
     * The item is already in mRegionItems; if it lies off screen only the marker step is skipped,
     * and a later full recalculation can still show it.
     */
    private void calculateSingleCluster(RegionItem regionItem) {
        LatLngBounds bounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        LatLng latLng = regionItem.getLatLng();
        if (!bounds.contains(latLng)) {
            return;
        }
        Cluster cluster = getCluster(latLng, mClusters);
        if (cluster != null) {
            cluster.addRegionItem(regionItem);
            Message message = Message.obtain();
            message.what = MarkerHandler.UPDATE_SINGLE_CLUSTER;
            message.obj = cluster;
            // Pending updates for the same cluster are dropped, so only its latest one posted
            // within 5 ms is redrawn.
            mMarkerHandler.removeMessages(MarkerHandler.UPDATE_SINGLE_CLUSTER, cluster);
            mMarkerHandler.sendMessageDelayed(message, 5L);
            return;
        }
        // No cluster near enough: a new one is made and posted for drawing right away, without the
        // delay used for updates.
        cluster = new Cluster(latLng);
        mClusters.add(cluster);
        cluster.addRegionItem(regionItem);

        Message message = Message.obtain();
        message.what = MarkerHandler.ADD_SINGLE_CLUSTER;
        message.obj = cluster;
        mMarkerHandler.sendMessage(message);
    }

    /**
     * Returns the first cluster whose center lies under mClusterDistance meters away: with a 110 m
     * radius an item 80 m off joins, one 120 m off does not. At zoom 19 or more nothing joins, so
     * each item stands alone.
     */
    private Cluster getCluster(LatLng latLng, List<Cluster> clusters) {
        for (Cluster cluster : clusters) {
            LatLng clusterCenterPoint = cluster.getCenterLatLng();
            double distance = AMapUtils.calculateLineDistance(latLng, clusterCenterPoint);
            if (distance < mClusterDistance && mAMap.getCameraPosition().zoom < 19) {
                return cluster;
            }
        }
        return null;
    }

    /**
     * False makes addIconToMarker reuse the cluster's marker when it has one and only change its
     * icon.
     */
    private void updateCluster(Cluster cluster) {
        isAdd = false;
        mCluster = cluster;
        addSingleMarker();
    }

    private class MyTarget extends CustomTarget<Drawable> {
        private ImageView ivShow;
        private View rootView;
        // The cluster being drawn when the load starts: the image may come after the next one is.
        private final Cluster cluster = mCluster;
        /**
         * The mode is fixed here too, since a later updateCluster sets isAdd to false before this
         * load may finish.
         */
        private final boolean add = isAdd;
        private final int generation = mMarkerGeneration;

        public MyTarget(ImageView ivShow, View rootView) {
            this.ivShow = ivShow;
            this.rootView = rootView;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            // The image goes into the view before addToMap renders the view to a bitmap.
            ivShow.setImageDrawable(resource);
            addToMap();
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // A failed load still adds the marker, drawn without the loaded picture.
            addToMap();
        }

        private void addToMap() {
            BitmapDescriptor icon = BitmapDescriptorFactory.fromView(rootView);
            // Holding the lock across the check and the add keeps a full redraw from clearing
            // markers between them; addIconToMarker takes the same lock again, which Java allows
            // for the thread that holds it.
            synchronized (mAddMarkers) {
                // A load begun before the last full redraw belongs to a cluster that is gone.
                if (generation == mMarkerGeneration) {
                    addIconToMarker(icon, cluster, add);
                }
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    }

}
