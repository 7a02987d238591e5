/*
 * Plays one video URL passed in through the intent in a JzvdStd player, starting playback right
 * away. Glide loads a separate image URL as the poster. The close button finishes the screen. A
 * back press goes to Jzvd first, and all players are released whenever the activity pauses.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;

public class ShowVideoActivity extends BaseActivity {

    /**
     * init reads both extras; url is the video source and imageUrl is the poster.
     */
    public static void actionStart(Context context, String url, String imageUrl) {
        Intent intent = new Intent(context, ShowVideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @BindView(R.id.jzVideo)
    JzvdStd jzVideo;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    private String url;
    private String imageUrl;

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        url = getIntent().getStringExtra("url");
        imageUrl = getIntent().getStringExtra("imageUrl");
        // The empty string is the player's title.
        jzVideo.setUp(url, "");
        Glide.with(this).load(imageUrl).apply(GlideUtil.getDefOptions()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The poster is set whenever Glide finishes, which may be after playback has
                // begun.
                jzVideo.posterImageView.setImageDrawable(resource);
            }
        });
        // Playback starts without waiting for the poster load.
        jzVideo.startVideo();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_show_video;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, in which case the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause stops and releases all Jzvd players.
        Jzvd.releaseAllVideos();
    }
}
