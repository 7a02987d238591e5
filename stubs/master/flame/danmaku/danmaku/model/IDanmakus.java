package master.flame.danmaku.danmaku.model;

import java.util.Collection;

/**
 * Small working replacement for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: the
 * items a parser gives the view to start with.
 */
public interface IDanmakus {

    Collection<BaseDanmaku> getCollection();
}
