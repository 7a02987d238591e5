package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Small working replacement for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: a view
 * that shows barrage items: prepare it with a parser and a context, start it (from the callback's
 * prepared()), add items.
 */
public interface IDanmakuView {

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    void setCallback(DrawHandler.Callback callback);

    void start();

    void addDanmaku(BaseDanmaku item);

    long getCurrentTime();

    void enableDanmakuDrawingCache(boolean enable);
}
