/*
 * Measures and paints one danmaku comment from a Map in danmaku.tag holding "name", "content",
 * "bitmap" and "gender". measure sets paintWidth and paintHeight from the text widths plus the
 * avatar and padding constants. drawDanmaku then draws, in order, a rounded background in a
 * randomly picked color, a gender-colored ring, the avatar over that ring, and the content text to
 * the right of it. No caches are held, so clearCaches has nothing to do.
 */
package com.pelmefen.gobbs.view.widget.danmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.pelmefen.gobbs.utils.ScreenUtil;

import java.util.Map;
import java.util.Random;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

class MyCacheStuffer extends BaseCacheStuffer {

    private int NICK_COLOR = 0xffff1874;        // 昵称颜色
    private int TEXT_COLOR = 0xffeeeeee;        // 评论内容颜色
    private int TEXT_BG_COLOR = 0x66000000;     // 背景颜色
    /**
     * Sizes are converted from dp to pixels once per instance. measure and drawDanmaku share them,
     * so changing one changes both layouts.
     */
    private int AVATAR_DIAMETER = ScreenUtil.dp2px(25f);   // 评论头像直径
    private int AVATAR_PADDING = ScreenUtil.dp2px(1f);     // 头像与彩圈的距离
    private int TEXT_LEFT_PADDING = ScreenUtil.dp2px(6f);  // 评论内容左边的padding
    private int TEXT_RIGHT_PADDING = ScreenUtil.dp2px(15f);  // 评论内容右边的padding
    private int TEXT_SIZE = ScreenUtil.dp2px(13f);         // 评论内容字体尺寸
    private int TEXT_BG_RADIUS = ScreenUtil.dp2px(35f);       //背景圆角
    private int AVATAR_LEFT_PADDING = ScreenUtil.dp2px(6f);  //头像左边距离frame的padding值
    private int AVATAR_TOP_PADDING = ScreenUtil.dp2px(6f);

    public MyCacheStuffer(Context context) {
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {

        // A danmaku with no tag map returns early and keeps whatever size it already had.
        Map tag = (Map) danmaku.tag;
        if (tag == null)
            return;

        // 评论昵称
        String name = (String) tag.get("name");
        // 评论内容文本
        String content = (String) tag.get("content");

        // The text size is set first because measureText results depend on it.
        paint.setTextSize(TEXT_SIZE);
        // 确定弹幕的尺寸（补齐左右边距，头像）
        danmaku.paintWidth = Math.max(paint.measureText(name), paint.measureText(content)) + AVATAR_DIAMETER + AVATAR_PADDING *2 + TEXT_LEFT_PADDING + TEXT_RIGHT_PADDING;
        // Height is the ringed avatar plus top padding above and below; with 50, 2 and 12 px, that
        // gives 50+4+24 = 78.
        danmaku.paintHeight = AVATAR_DIAMETER + AVATAR_PADDING *2 + AVATAR_TOP_PADDING*2;
    }

    /*
     *  Canvas, paint, paintHeight 需要考虑整个Frame的值
     */
    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {

        Map tag = (Map) danmaku.tag;

        // 评论昵称
        String name = (String) tag.get("name");
        // 评论内容文本
        String content = (String) tag.get("content");
        // 评论头像
        Bitmap avatar = (Bitmap) tag.get("bitmap");
        // 性别
        int gender = (Integer) tag.get("gender");

        // Each draw uses a new Paint, so the colors set here never carry over between calls.
        Paint paint = new Paint();

        paint.setTextSize(TEXT_SIZE);
        Rect bounds = new Rect();
        // The measured width of the content fixes the right edge of the background.
        paint.getTextBounds(content, 0, content.length(), bounds);

        // 背景
        paint.setColor(getBGColor());

        paint.setAntiAlias(true);

        float rRight = left + AVATAR_DIAMETER + AVATAR_PADDING*2 + TEXT_LEFT_PADDING + bounds.width() + TEXT_RIGHT_PADDING;
        float rBottom = top + AVATAR_DIAMETER + AVATAR_PADDING + AVATAR_TOP_PADDING*2;
        RectF backgroundRect = new RectF(left, top, rRight, rBottom);

        canvas.drawRoundRect(backgroundRect, TEXT_BG_RADIUS, TEXT_BG_RADIUS, paint);

        // 头像彩圈
        if (gender == 1){
            paint.setColor(Color.parseColor("#3cabff"));
        } else {
            paint.setColor(Color.parseColor("#ff8181"));
        }
        float ringCenterX = left + AVATAR_DIAMETER/2 + AVATAR_PADDING + AVATAR_LEFT_PADDING;
        float ringCenterY = top + AVATAR_DIAMETER/2 + AVATAR_PADDING + AVATAR_TOP_PADDING;
        // The circle's radius exceeds half the avatar by AVATAR_PADDING, and AVATAR_DIAMETER/2 is
        // integer division. The avatar drawn over it leaves a colored band of that width.
        canvas.drawCircle(ringCenterX, ringCenterY, AVATAR_DIAMETER/2+AVATAR_PADDING, paint);

        // 头像
        RectF dst = new RectF(left + AVATAR_PADDING + AVATAR_LEFT_PADDING, top + AVATAR_PADDING + AVATAR_TOP_PADDING, left + AVATAR_DIAMETER + AVATAR_PADDING + AVATAR_LEFT_PADDING, top + AVATAR_DIAMETER + AVATAR_PADDING + AVATAR_TOP_PADDING);
        // A null source rect scales the whole bitmap into dst.
        canvas.drawBitmap(avatar, null, dst, paint);
        paint.setColor(TEXT_COLOR);
        float textLeft = left + AVATAR_DIAMETER + AVATAR_PADDING*2 + TEXT_LEFT_PADDING + AVATAR_LEFT_PADDING;
        // drawText takes a baseline, placed at the background's vertical middle shifted down by
        // AVATAR_TOP_PADDING.
        float textTop = top + (rBottom - top)/2 + (float)AVATAR_TOP_PADDING;
        canvas.drawText(content, textLeft, textTop, paint);
    }

    private Integer getBGColor(){

        int color = Color.parseColor("#36b9bf");
        Random random = new Random();
        // nextInt(4) yields 0 to 3, and every case overwrites the initial color. A new Random on
        // each call picks the color independently for each draw.
        int tIndex = random.nextInt(4);

        switch (tIndex){
            case 0: color = Color.parseColor("#88afdf");break;
            case 1: color = Color.parseColor("#36b9bf");break;
            case 2: color = Color.parseColor("#e2b375");break;
            case 3: color = Color.parseColor("#dba0a6");break;
        }

        return color;
    }

    @Override
    public void clearCaches() {
    }

}
