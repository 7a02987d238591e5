package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Small working replacement for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: makes
 * barrage items; every item scrolls from right to left here.
 */
public class DanmakuFactory {

    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku();
    }
}
