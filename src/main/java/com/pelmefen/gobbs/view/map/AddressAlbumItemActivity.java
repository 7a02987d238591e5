/*
 * Full-screen, swipeable viewer for the photos handed over by actionStart, with the selected
 * photo's post text shown below. Each pager page downloads its image to a file with Glide and
 * shows it in a LargeImageView. A tap on the photo closes the viewer, a tap on the text routes to
 * the post detail with that photo's news id, and a long press offers saving. Saving passes through
 * photoUrl: the pop-up stores the URL and asks for storage permission, then the permission
 * listener loads the bitmap and writes it with FileUtil.
 */
package com.pelmefen.gobbs.view.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.PhotoItemBean;
import com.pelmefen.gobbs.utils.FileUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.view.widget.SavePhotoPopView;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.lxj.xpopup.XPopup;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class AddressAlbumItemActivity extends BaseActivity {

    /**
     * The selected page; onPageSelected keeps it current so the text tap opens the post of the
     * photo on screen.
     */
    private int position = 0;
    @BindView(R.id.viewPager)
    PreviewViewPager viewPager;
    @BindView(R.id.tvContent)
    TextView tvContent;
    /**
     * Set just before the permission request and read when it is granted, so it holds the last
     * photo chosen for saving.
     */
    String photoUrl;
    List<PhotoItemBean> imageList;
    private SamplePagerAdapter adapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_address_album_item;
    }

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);
        // Unchecked cast of the list that actionStart put in as a Serializable extra.
        imageList = (List<PhotoItemBean>) getIntent().getSerializableExtra("image_list");
        position = getIntent().getIntExtra("position",0);
        adapter = new SamplePagerAdapter();
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so nearby images aren't
        // downloaded again on every swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(position);
        // The caption is set only when the start index is inside the list, e.g. index 5 with three
        // photos leaves it blank.
        if(imageList != null && position >= 0 && position < imageList.size()){
            tvContent.setText(imageList.get(position).getContent());
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                tvContent.setText(imageList.get(position).getContent());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Routes to the "/new/detail" screen with the news id of the photo now selected.
        tvContent.setOnClickListener(view -> ARouter.getInstance().build("/new/detail").withString("news_id",imageList.get(position).getNewsID()).navigation());

    }

    @Override
    protected void loadData() {

    }

    /**
     * Request code 200 tags this request; the grant or denial reaches listener below.
     */
    final void getSavePermission() {
        AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(listener)
                .start();
    }

    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Permission is checked again before saving, and photoUrl is read only at this point.
            if (AndPermission.hasPermission(AddressAlbumItemActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveCardImage(photoUrl);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // On denial a toast is shown and nothing is saved.
            Toast.makeText(AddressAlbumItemActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
        }
    };


    private void saveCardImage(String card_url) {
        // Glide loads the URL as a bitmap and saving starts only once it is ready; a failed load
        // saves nothing.
        Glide.with(this)
                .asBitmap()
                .load(card_url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveImage(resource);
                    }
                });
    }


    private void saveImage(final Bitmap bmp) {
        // The write runs 100 ms later on the looper of the calling thread, not right away.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(() -> FileUtil.savePicture(AddressAlbumItemActivity.this, bmp), 100);
    }


    /**
     * 启动本界面
     *
     * @param context 上下文
     */
    public static void actionStart(Context context, List<PhotoItemBean> imgList,int position) {
        Intent intent = new Intent(context, AddressAlbumItemActivity.class);
        intent.putExtra("image_list", (Serializable) imgList);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }


    /**
     * One page per imageList entry, built on demand from the item_show_photo layout.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();

        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            // Inflated without attaching, because the view is added to the container explicitly
            // before it is returned.
            View mView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_show_photo, container, false);

            LargeImageView photoView = mView.findViewById(R.id.largeImageView);
            ProgressBar progressBar = mView.findViewById(R.id.progressBar);
            try {
                String url = imageList.get(position).getUrl();
                // downloadOnly fetches the image to a file, which LargeImageView decodes; the
                // progress bar shows on start and hides on success or failure.
                Glide.with(container.getContext()).load(url).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        photoView.setImage(new FileBitmapDecoderFactory(resource));
                        //关闭加载的progressBar
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        //打开加载的progressBar
                        progressBar.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        progressBar.setVisibility(View.GONE);
                    }
                });

                // The pop-up's save action uses this page's own position parameter, so the photo
                // saved is the one long-pressed, not the activity's selected page.
                photoView.setOnLongClickListener(v -> {

                    SavePhotoPopView popView = new SavePhotoPopView(AddressAlbumItemActivity.this);
                    popView.setSaveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //请求权限，保存图片
                            photoUrl = imageList.get(position).getUrl();
                            getSavePermission();
                            popView.dismiss();
                        }
                    });
                    new XPopup.Builder(AddressAlbumItemActivity.this)
                            .asCustom(popView)
                            .show();
                    return false;
                });

                photoView.setOnClickListener(v -> finish());

            } catch (Exception e) {
                e.printStackTrace();
            }

            container.addView(mView);

            return mView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as gone whenever the data set
            // changes, so pages are rebuilt rather than reused.
            return POSITION_NONE;
        }
    }


}
