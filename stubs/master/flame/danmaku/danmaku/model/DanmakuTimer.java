package master.flame.danmaku.danmaku.model;

/**
 * Small working replacement for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: the
 * view's clock, in ms since start() without the paused time, as passed to the draw callback.
 */
public class DanmakuTimer {

    public long currMillisecond;
}
