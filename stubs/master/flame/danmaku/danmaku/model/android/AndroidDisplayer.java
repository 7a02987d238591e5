package master.flame.danmaku.danmaku.model.android;

/**
 * Small working replacement for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: holds
 * the drawing settings handed to a cache stuffer (none beyond the stuffer's own here).
 */
public class AndroidDisplayer {

    public static class DisplayerConfig {
    }
}
