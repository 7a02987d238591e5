package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Small working replacement for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: measures
 * an item (setting its paintWidth and paintHeight) and draws it with its top-left corner at
 * (left, top); clearCaches() is called when the view leaves its window.
 */
public abstract class BaseCacheStuffer {

    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                                     boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig);

    public abstract void clearCaches();

    /** The second argument of DanmakuContext.setCacheStuffer; the app passes null. */
    public abstract static class Proxy {
    }
}
