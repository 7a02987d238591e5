package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

/**
 * Part of the MagicIndicator replacement: the mark a CommonNavigator draws over its titles (a View laid over the
 * title row). It is told where the pager is: between title position and the next, positionOffset of the way.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, ViewGroup titles);
}
