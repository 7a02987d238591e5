package net.lucode.hackware.magicindicator.abs;

/**
 * Part of the MagicIndicator replacement (see net.lucode.hackware.magicindicator.MagicIndicator): what a
 * MagicIndicator shows. It is told when it is set on the indicator and of each change of the bound ViewPager.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
