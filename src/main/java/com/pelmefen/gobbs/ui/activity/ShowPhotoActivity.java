/*
 * Shows a swipeable, full-screen gallery of image URLs passed in through the intent, opened at a
 * given index. init wraps each URL in a ShowPhotoBean list that the inner pager adapter and the
 * page counter both read. Each page downloads its image to a file with Glide and hands it to a
 * LargeImageView; tapping the image closes the screen. A long press opens a save popup, which
 * stores the page's URL in photoUrl and requests storage permission. The permission callback then
 * loads that URL as a bitmap and saves it after a short delay.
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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.ShowPhotoBean;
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
import java.util.ArrayList;
import java.util.List;

public class ShowPhotoActivity extends BaseActivity {

    /**
     * The cast requires a List implementation that is Serializable, such as ArrayList; any other
     * list throws ClassCastException here.
     */
    public static void actionStart(Context context, List<String> list, int position) {
        Intent intent = new Intent(context, ShowPhotoActivity.class);
        intent.putExtra("imageList", (Serializable) list);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @BindView(R.id.viewPager)
    PreviewViewPager viewPager;
    @BindView(R.id.tvPage)
    TextView tvPage;
    private List<String> imageList;
    private SamplePagerAdapter adapter;
    private int position;

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);
        // An unchecked cast; if the extra is missing, imageList is null and the size call below
        // throws.
        imageList = (List<String>) getIntent().getSerializableExtra("imageList");
        position = getIntent().getIntExtra("position", 0);
        // The counter is 1-based: start index 0 in a list of 5 shows "1/5".
        tvPage.setText((position + 1) + "/" + imageList.size());
        // The beans must be built before the adapter is attached, because getCount reads
        // showPhotoBeanList.
        for (String s : imageList) {
            ShowPhotoBean showPhotoBean = new ShowPhotoBean(s);
            showPhotoBeanList.add(showPhotoBean);
        }
        adapter = new SamplePagerAdapter();
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the requested index falls within the adapter's count.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the current page and refreshes the counter; selecting index 2 of 4 shows
                // "3/4".
                ShowPhotoActivity.this.position = position;
                tvPage.setText((position + 1) + "/" + showPhotoBeanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_show_photo;
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ivBack})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            default:
        }
    }


    /**
     * Carries the chosen URL from the popup's save click to the permission callback, which runs
     * later.
     */
    private String photoUrl;

    /**
     * The result is delivered to listener below.
     */
    private void getSavePermission() {
        AndPermission.with(this)
                .requestCode(200)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(listener)
                .start();
    }

    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Permission is checked again before saving, so the save runs only if the system
            // reports the write permission as held.
            if (AndPermission.hasPermission(ShowPhotoActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                saveCardImage(photoUrl);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // On denial only a toast is shown; photoUrl stays set.
            Toast.makeText(ShowPhotoActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Glide decodes the URL into a Bitmap; this target handles only success, so a failed load
     * saves nothing.
     */
    private void saveCardImage(String url) {
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                saveImage(resource);
            }
        });
    }

    private void saveImage(final Bitmap finalSrc) {
        // The save is posted 100 ms later through a Handler bound to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FileUtil.savePicture(ShowPhotoActivity.this, finalSrc);
            }
        }, 100);
    }


    /**
     * Backing list for the adapter and the counter; its initializer runs at construction, so it
     * exists before init fills it.
     */
    private List<ShowPhotoBean> showPhotoBeanList = new ArrayList<>();

    /**
     * One page per bean; each page's root view serves as its key object, which is why
     * isViewFromObject compares by identity.
     */
    class SamplePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return showPhotoBeanList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added to the container explicitly just before
            // returning.
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_show_photo, container, false);
            LargeImageView photoView = view.findViewById(R.id.largeImageView);
            ProgressBar progressBar = view.findViewById(R.id.progressBar);
            try {
                String url = showPhotoBeanList.get(position).getUrl();
                // downloadOnly gives a local file instead of a decoded bitmap, and LargeImageView
                // decodes from that file; the progress bar shows from load start until success or
                // failure.
                Glide.with(container.getContext()).load(url).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        photoView.setImage(new FileBitmapDecoderFactory(resource));
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        SavePhotoPopView savePhotoPopView = new SavePhotoPopView(ShowPhotoActivity.this);
                        savePhotoPopView.setSaveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses this page's own position captured by the closure, not the
                                // activity's position field.
                                photoUrl = showPhotoBeanList.get(position).getUrl();
                                getSavePermission();
                                savePhotoPopView.dismiss();
                            }
                        });
                        new XPopup.Builder(ShowPhotoActivity.this)
                                .asCustom(savePhotoPopView)
                                .show();
                        return false;
                    }
                });

                // A plain tap on the image closes the viewer.
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            } catch (Exception e) {
                // If setup fails, the stack trace is printed and the page is still added, so the
                // pager keeps a consistent page count.
                e.printStackTrace();
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view returned from instantiateItem, so removing it undoes the addView
            // there.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed when the data set changes,
            // so pages are rebuilt.
            return POSITION_NONE;
        }
    }
}
