package top.zibin.luban;

/**
 * Small working replacement for Luban (top.zibin.luban), which no registry serves: decides whether
 * the image at a path is compressed (true) or handed back as it is (false).
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
