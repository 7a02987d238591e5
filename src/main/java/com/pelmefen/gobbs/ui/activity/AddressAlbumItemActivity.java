/*
 * Shows photos full screen in a ViewPager, with the caption of the current photo below them. The
 * photo list and the start index come from the intent. SamplePagerAdapter downloads each page's
 * image with Glide to a file and shows it in a LargeImageView. Tapping a photo closes the screen,
 * and tapping the caption opens the post in NewsDetailActivity. A long press offers a save popup,
 * which asks for storage write permission before loading the image as a bitmap and saving it with
 * FileUtil. The photoUrl field carries the chosen URL from the popup to the permission callback.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.PhotoItemBean;
import com.pelmefen.gobbs.ui.popup.SavePhotoPopView;
import com.pelmefen.gobbs.utils.FileUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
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
    @BindView(R.id.viewPager)
    PreviewViewPager viewPager;
    @BindView(R.id.tvContent)
    TextView tvContent;

    private SamplePagerAdapter adapter;
    /**
     * Read from the intent in init. getCount and both listeners read from it.
     */
    private List<PhotoItemBean> imageList;
    /**
     * Set by the save popup just before the permission request and read by the permission
     * callback.
     */
    private String photoUrl;
    /**
     * Index of the shown page. It starts at the intent's value, follows onPageSelected, and
     * decides which post the caption click opens.
     */
    private int position = 0;


    public static void actionStart(Context context, List<PhotoItemBean> list, int position) {
        Intent intent = new Intent(context, AddressAlbumItemActivity.class);
        // The cast throws if the class of the passed list does not implement Serializable.
        intent.putExtra("image_list", (Serializable) list);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_address_album_item;
    }

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);
        imageList = (List<PhotoItemBean>) getIntent().getSerializableExtra("image_list");
        position = getIntent().getIntExtra("position", 0);
        adapter = new SamplePagerAdapter();
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so their images are not
        // downloaded again during nearby swipes.
        viewPager.setOffscreenPageLimit(3);
        // This runs before the page listener is set, so the first caption is filled in by hand
        // below.
        viewPager.setCurrentItem(position);
        if (imageList != null && imageList.size() > 0) {
            // Caption of the page that is shown first
            int shownIndex = position >= 0 && position < imageList.size() ? position : 0;
            tvContent.setText(imageList.get(shownIndex).getContent());
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updating the field keeps the caption click on the post of the visible page.
                AddressAlbumItemActivity.this.position = position;
                tvContent.setText(imageList.get(AddressAlbumItemActivity.this.position).getContent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position field, which tracks the selected page.
                NewsDetailActivity.actionStart(AddressAlbumItemActivity.this, imageList.get(position).getNewsID());
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Pages come straight from imageList. Each page is inflated, added to and removed from the
     * container by hand, and the page view itself serves as the page's key.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public View instantiateItem(final ViewGroup container, int position) {
            // attachToRoot is false because the view is added to the container explicitly further
            // down.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_show_photo, container, false);
            LargeImageView photoView = (LargeImageView) view.findViewById(R.id.largeImageView);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

            try {
                String url = imageList.get(position).getUrl();
                Glide.with(container.getContext())
                        .load(url)
                        .downloadOnly(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                photoView.setImage(new FileBitmapDecoderFactory(resource));
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                progressBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        SavePhotoPopView savePhotoPopView = new SavePhotoPopView(AddressAlbumItemActivity.this);
                        savePhotoPopView.setSaveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This position is instantiateItem's parameter, not the field, so
                                // the save uses the URL of the long-pressed page.
                                photoUrl = imageList.get(position).getUrl();
                                getSavePermission();
                                savePhotoPopView.dismiss();
                            }
                        });
                        new XPopup.Builder(AddressAlbumItemActivity.this).asCustom(savePhotoPopView).show();
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Now just add the page view to ViewPager and return it
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // 不加这个，当调用notifyDataSetChanged（）时不会重新实例化子view
            // 而默认就是 POSITION_UNCHANGED，即不重新实例化
            return POSITION_NONE;
        }
    }
    private void getSavePermission() {
        // requestCode 200 only tags this request. The permission string is the platform's storage
        // write permission.
        AndPermission.with(this)
                .requestCode(200)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(listener)
                .start();
    }
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Checks the grant again before saving the URL held in photoUrl.
            if (AndPermission.hasPermission(AddressAlbumItemActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")){
                saveCardImage(photoUrl);
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Denial shows a toast and nothing is saved.
            Toast.makeText(AddressAlbumItemActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
        }
    };
    private void saveCardImage(String photoUrl) {
        // Loads the photo again, this time as a Bitmap, because FileUtil.savePicture takes a
        // bitmap.
        Glide.with(AddressAlbumItemActivity.this)
                .asBitmap()
                .load(photoUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveImage(resource);
                    }
                });
    }

    private void saveImage(Bitmap resource) {
        // The save runs 100 ms later through a Handler on the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FileUtil.savePicture(AddressAlbumItemActivity.this, resource);
            }
        }, 100);
    }
}
