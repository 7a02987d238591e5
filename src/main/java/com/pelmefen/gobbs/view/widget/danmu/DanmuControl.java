package com.pelmefen.gobbs.view.widget.danmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelmefen.gobbs.utils.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Runs the home map's barrage: sets up the danmaku view to draw items with MyCacheStuffer (avatar
 * in a gender-coloured ring, then the text) and starts it, then adds one scrolling item per
 * addDanmu call once the sender's avatar has loaded.
 */
public class DanmuControl {

    /**
     * Gap between items of one group, so a batch does not enter all at once.
     */
    private static final long GROUP_INTERVAL = 1000;
    /**
     * Avatar size loaded; MyCacheStuffer scales it to its 25 dp circle.
     */
    private static final int AVATAR_SIZE = ScreenUtil.dp2px(25f);

    private final Context mContext;
    private final IDanmakuView mDanmakuView;
    private final DanmakuContext mDanmakuContext;

    public DanmuControl(Context context, IDanmakuView danmakuView) {
        mContext = context;
        mDanmakuView = danmakuView;

        // At most three lines of scrolling items, which never overlap.
        Map<Integer, Integer> maxLines = new HashMap<>();
        maxLines.put(BaseDanmaku.TYPE_SCROLL_RL, 3);
        Map<Integer, Boolean> overlapping = new HashMap<>();
        overlapping.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        mDanmakuContext = DanmakuContext.create();
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_NONE)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setCacheStuffer(new MyCacheStuffer(context), null)
                .setMaximumLines(maxLines)
                .preventOverlapping(overlapping);

        mDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                mDanmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void drawingFinished() {
            }
        });
        mDanmakuView.enableDanmakuDrawingCache(true);
        // Starts empty; every item comes from addDanmu.
        mDanmakuView.prepare(new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        }, mDanmakuContext);
    }

    /**
     * Adds one item: avatar from avatarUrl, the sender's name and gender (1 male, else female),
     * and the text. index is the item's place in its group; item n enters n seconds after the
     * first. The avatar loads under the application, not the screen: a barrage answered after the
     * screen closed must not fail.
     */
    public void addDanmu(String avatarUrl, String name, String content, int gender, int index) {
        Glide.with(mContext.getApplicationContext())
                .asBitmap()
                .load(avatarUrl)
                .circleCrop()
                .into(new CustomTarget<Bitmap>(AVATAR_SIZE, AVATAR_SIZE) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        addItem(resource, name, content, gender, index);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Without an avatar the item still shows, with a plain grey disc.
                        addItem(greyDisc(), name, content, gender, index);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void addItem(Bitmap avatar, String name, String content, int gender, int index) {
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // MyCacheStuffer measures and draws the item from these entries.
        Map<String, Object> tag = new HashMap<>();
        tag.put("name", name);
        tag.put("content", content);
        tag.put("bitmap", avatar);
        tag.put("gender", gender);
        danmaku.tag = tag;
        danmaku.text = "";
        danmaku.padding = 0;
        danmaku.textSize = ScreenUtil.dp2px(13f);
        danmaku.textColor = Color.WHITE;
        danmaku.setTime(mDanmakuView.getCurrentTime() + index * GROUP_INTERVAL);
        mDanmakuView.addDanmaku(danmaku);
    }

    private static Bitmap greyDisc() {
        Bitmap bitmap = Bitmap.createBitmap(AVATAR_SIZE, AVATAR_SIZE, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.LTGRAY);
        new Canvas(bitmap).drawCircle(AVATAR_SIZE / 2f, AVATAR_SIZE / 2f, AVATAR_SIZE / 2f, paint);
        return bitmap;
    }
}
