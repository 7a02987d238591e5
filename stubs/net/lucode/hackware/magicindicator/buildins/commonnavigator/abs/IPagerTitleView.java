package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Part of the MagicIndicator replacement: a title of a CommonNavigator (a View). onSelected/onDeselected come when
 * the pager's selected page changes; onEnter/onLeave follow the scrolling, with how far (0 to 1) the title has
 * become or stopped being the current one.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
