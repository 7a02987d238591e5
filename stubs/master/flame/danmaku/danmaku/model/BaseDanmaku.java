package master.flame.danmaku.danmaku.model;

/**
 * Small working replacement for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: one
 * barrage item. It shows at its time (ms of the view's clock) and scrolls from right to left; the
 * cache stuffer measures it into paintWidth/paintHeight and draws it (from tag, for the app's
 * stuffer), otherwise its text is drawn in textColor at textSize, inside padding.
 */
public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;

    private long time;
    public CharSequence text;
    public int textColor;
    public float textSize;
    public int padding;
    public Object tag;
    public float paintWidth = -1;
    public float paintHeight = -1;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
