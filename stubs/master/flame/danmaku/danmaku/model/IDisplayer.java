package master.flame.danmaku.danmaku.model;

/**
 * Small working replacement for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: the text
 * styles a context can name; items are drawn plain here.
 */
public interface IDisplayer {

    int DANMAKU_STYLE_NONE = 0;
}
