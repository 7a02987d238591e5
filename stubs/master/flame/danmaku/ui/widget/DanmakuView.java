package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Small working replacement for DanmakuFlameMaster (master.flame.danmaku), which no registry
 * serves: a View showing barrage items. prepare() takes the parser's items and then calls the
 * callback's prepared(); the clock runs from start(). An item comes in at the right edge once the
 * clock reaches its time and a line is free, and crosses to the left edge in DURATION ms times the
 * context's scroll speed factor. Lines are stacked from the top, as many as fit the height and the
 * context allows; an item waits until the item ahead of it on some line has fully come in. Items
 * are measured and drawn by the context's cache stuffer, otherwise as plain text. The view redraws
 * each frame while it has items; there is no drawing cache.
 */
public class DanmakuView extends View implements IDanmakuView {

    private static final long DURATION = 3800;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final List<BaseDanmaku> pending = new ArrayList<>();
    private final List<Shown> onScreen = new ArrayList<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final AndroidDisplayer.DisplayerConfig displayerConfig = new AndroidDisplayer.DisplayerConfig();
    private final float gap;
    private DanmakuContext config = DanmakuContext.create();
    private DrawHandler.Callback callback;
    private boolean started;
    private boolean drawing;
    private long startedAt;
    private float lineHeight;

    private static class Shown {
        BaseDanmaku item;
        long shownAt;
        int line;
    }

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gap = 16 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        IDanmakus danmakus = parser.getDanmakus();
        if (danmakus != null) {
            pending.addAll(danmakus.getCollection());
        }
        post(() -> {
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        started = true;
        startedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        pending.add(item);
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        return started ? SystemClock.uptimeMillis() - startedAt : 0;
    }

    /**
     * Empty here, so no drawing cache is ever kept whatever the argument, whereas in
     * DanmakuFlameMaster this call turns caching of drawn items on or off.
     */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (config.getCacheStuffer() != null) {
            config.getCacheStuffer().clearCaches();
        }
    }

    private float left(Shown shown, long now) {
        float duration = DURATION * config.getScrollSpeedFactor();
        return getWidth() - (now - shown.shownAt) * (getWidth() + shown.item.paintWidth) / duration;
    }

    private void measure(BaseDanmaku item) {
        textPaint.setTextSize(item.textSize);
        BaseCacheStuffer stuffer = config.getCacheStuffer();
        if (stuffer != null) {
            stuffer.measure(item, textPaint, false);
        } else {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            item.paintWidth = textPaint.measureText(String.valueOf(item.text)) + 2 * item.padding;
            item.paintHeight = fm.descent - fm.ascent + 2 * item.padding;
        }
        lineHeight = Math.max(lineHeight, item.paintHeight);
    }

    /** The first line whose last item has fully come in, or -1. */
    private int freeLine(long now) {
        int lines = Math.min(config.getMaximumLines(), Math.max(1, (int) (getHeight() / lineHeight)));
        for (int line = 0; line < lines; line++) {
            boolean free = true;
            for (Shown shown : onScreen) {
                if (shown.line == line && left(shown, now) + shown.item.paintWidth + gap > getWidth()) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return line;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started || getWidth() == 0) {
            return;
        }
        long now = getCurrentTime();
        for (Iterator<Shown> it = onScreen.iterator(); it.hasNext(); ) {
            Shown shown = it.next();
            if (left(shown, now) + shown.item.paintWidth < 0) {
                it.remove();
            }
        }
        for (Iterator<BaseDanmaku> it = pending.iterator(); it.hasNext(); ) {
            BaseDanmaku item = it.next();
            if (item.getTime() > now) {
                continue;
            }
            measure(item);
            int line = freeLine(now);
            if (line < 0) {
                break;
            }
            it.remove();
            Shown shown = new Shown();
            shown.item = item;
            shown.shownAt = now;
            shown.line = line;
            onScreen.add(shown);
            drawing = true;
            if (callback != null) {
                callback.danmakuShown(item);
            }
        }
        BaseCacheStuffer stuffer = config.getCacheStuffer();
        for (Shown shown : onScreen) {
            BaseDanmaku item = shown.item;
            float left = left(shown, now);
            float top = shown.line * lineHeight;
            if (stuffer != null) {
                stuffer.drawDanmaku(item, canvas, left, top, false, displayerConfig);
            } else {
                textPaint.setTextSize(item.textSize);
                textPaint.setColor(item.textColor);
                canvas.drawText(String.valueOf(item.text), left + item.padding,
                        top + item.padding - textPaint.getFontMetrics().ascent, textPaint);
            }
        }
        if (callback != null) {
            timer.currMillisecond = now;
            callback.updateTimer(timer);
            if (drawing && onScreen.isEmpty() && pending.isEmpty()) {
                drawing = false;
                callback.drawingFinished();
            }
        }
        if (!onScreen.isEmpty() || !pending.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
