package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Small working replacement for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: the
 * settings of a DanmakuView and its item factory. Used by the view: the cache stuffer, the scroll
 * speed factor (a larger factor scrolls slower) and the maximum number of lines for TYPE_SCROLL_RL.
 * Items never overlap here and are not merged, and text is drawn plain, so the style, merging and
 * overlapping settings change nothing.
 */
public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    private BaseCacheStuffer cacheStuffer;
    private float scrollSpeedFactor = 1f;
    private int maximumLines = Integer.MAX_VALUE;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        this.scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        this.cacheStuffer = cacheStuffer;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        Integer lines = maxLines.get(BaseDanmaku.TYPE_SCROLL_RL);
        this.maximumLines = lines == null ? Integer.MAX_VALUE : lines;
        return this;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    public int getMaximumLines() {
        return maximumLines;
    }
}
