/*
 * Full-screen pager that shows a list of image URLs one per page, closes on a tap, and saves an
 * image after a long press. actionStart packs the URL list and start index into the Intent, and
 * init reads them back. init wraps each URL in a ShowPhotoBean and sets up the pager and the
 * "n/total" counter. Each page downloads its image to a file through Glide before handing it to
 * LargeImageView. Saving runs in a fixed order: the long-press popup stores the URL in photoUrl
 * and requests storage permission, and the permission callback then reloads that URL as a Bitmap
 * and writes it with FileUtil after a short delay.
 */
package com.pelmefen.gobbs.view.find;

import android.Manifest;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.ShowPhotoBean;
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
import java.util.ArrayList;
import java.util.List;

public class ShowPhotoActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    PreviewViewPager viewPager;
    @BindView(R.id.tvPage)
    TextView tvPage;

    /**
     * Raw URLs from the Intent. showPhotoBeanList holds one bean per URL in the same order, and it
     * is the list the adapter pages over.
     */
    private List<String> imageList;
    private List<ShowPhotoBean> showPhotoBeanList = new ArrayList<>();

    private SamplePagerAdapter adapter;
    /**
     * Index of the page on screen: it starts as the Intent's index and then follows
     * onPageSelected.
     */
    private int position;
    /**
     * URL taken from the long-pressed page. It is kept in a field because the permission callback
     * receives no URL and reads this one when saving.
     */
    private String photoUrl;

    /**
     * The list travels as a Serializable extra, so the caller's List implementation must be
     * serializable; position is zero-based.
     */
    public static void actionStart(Context context, List<String> imageList, int position) {
        Intent intent = new Intent(context, ShowPhotoActivity.class);
        intent.putExtra("imageList", (Serializable) imageList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_show_photo;
    }

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);
        // Unchecked cast back to the list stored by actionStart; position falls back to 0 when the
        // extra is absent.
        imageList = (List<String>) getIntent().getSerializableExtra("imageList");
        position = getIntent().getIntExtra("position", 0);
        if (imageList != null && imageList.size() > 0) {
            // The counter is one-based: position 2 in a list of 5 shows "3/5". Nothing is set when
            // the list is null or empty.
            tvPage.setText((position + 1) + "/" + imageList.size());
        }

        for (String url : imageList) {
            ShowPhotoBean showPhotoBean = new ShowPhotoBean(url);
            showPhotoBeanList.add(showPhotoBean);
        }

        adapter = new SamplePagerAdapter();
        viewPager.setAdapter(adapter);
        // The adapter is attached first so that setCurrentItem has pages to move to.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                // The total comes from showPhotoBeanList, which has the same size as imageList.
                tvPage.setText((i + 1) + "/" + showPhotoBeanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Only ivBack is wired to this handler, so the id check passes for every click it receives.
     */
    @OnClick({R.id.ivBack})
    public void clickView(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    /**
     * Pages are inflated from item_show_photo, and the inflated View itself is the key object for
     * its page. That is why isViewFromObject compares identity and destroyItem removes the object
     * directly.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_show_photo, container, false);
            final LargeImageView photoView = view.findViewById(R.id.largeImageView);
            final ProgressBar progressBar = view.findViewById(R.id.progressBar);

            try {
                String url = showPhotoBeanList.get(position).getUrl();
                // downloadOnly returns a cached File rather than a decoded bitmap, so
                // LargeImageView decodes it from disk itself. The progress bar shows when loading
                // starts and hides on both success and failure.
                Glide.with(container.getContext()).load(url).downloadOnly(new SimpleTarget<File>() {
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

                // Here position is this page's own index from instantiateItem, not the activity
                // field, so the popup saves the image that was long-pressed.
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        SavePhotoPopView savePhotoPopView = new SavePhotoPopView(ShowPhotoActivity.this);
                        savePhotoPopView.setSaveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                photoUrl = showPhotoBeanList.get(position).getUrl();
                                // photoUrl must be set before the permission request, because
                                // saving reads it only when the permission callback fires.
                                getSavePermission();
                                savePhotoPopView.dismiss();
                            }
                        });
                        new XPopup.Builder(ShowPhotoActivity.this).asCustom(savePhotoPopView).show();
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
                // An exception while wiring the page is only printed. The view is still added
                // below, so the page stays in the pager without its image.
                e.printStackTrace();
            }
            // The page view has to be added to the container here, because ViewPager only keeps
            // the returned object as a key.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return showPhotoBeanList.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so the visible pages are destroyed and rebuilt.
            return POSITION_NONE;
        }
    }

    /**
     * 获取存储权限
     */
    private void getSavePermission() {
        // AndPermission passes request code 200 back to the listener callbacks, and the listener
        // decides whether saving goes ahead.
        AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(listener)
                .start();
    }

    /**
     * Shared callback for getSavePermission: when permission is granted it saves the image at
     * photoUrl, and when it is denied it only shows a toast.
     */
    PermissionListener listener = new PermissionListener() {
        // Before saving, hasPermission checks the permission again, so nothing is written unless
        // storage permission is actually held.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 申请成功。
            if (AndPermission.hasPermission(ShowPhotoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //保存图片
                saveCardImage(photoUrl);
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 申请失败。
            Toast.makeText(ShowPhotoActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 用glide加载图片后保存
     */
    private void saveCardImage(String imageUrl) {
        // Loads the URL as a full Bitmap. Only onResourceReady is handled, so a failed load saves
        // nothing and shows nothing.
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveImage(resource);
                    }
                });
    }

    /**
     * 保存图片
     */
    private void saveImage(final Bitmap bitmap) {
        // Handler() binds to the looper of the calling thread, here the main thread on which Glide
        // delivers onResourceReady. Writing the file is put off by 100 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FileUtil.savePicture(ShowPhotoActivity.this, bitmap);
            }
        }, 100);
    }
}
