package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Small working replacement for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: holds
 * the callback a DanmakuView reports to.
 */
public class DrawHandler {

    public interface Callback {

        /** The view is prepared; start() may be called. */
        void prepared();

        /** Each drawn frame, with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** An item has come onto the view. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Every item added so far has crossed the view. */
        void drawingFinished();
    }
}
