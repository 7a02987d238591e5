/*
 * Shrinks ViewPager pages in proportion to their distance from the centre, with height shrinking
 * twice as fast as width.
 */
package com.pelmefen.gobbs.view.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer{

  @Override
  public void transformPage(View page, float position) {
    // 把ViewPager和item的中心是否重合作为判断，不重合也就是滑动时，item按动态规律缩放
    if(position >= -1 && position <= 0){
      float x = 0.1f * position;
      page.setScaleX(1 + x);
      float y = 0.2f * position;
      page.setScaleY(1 + y);
    } else if(position > 0 && position < 1){
      float x = 0.1f * position;
      page.setScaleX(1 - x);
      float y = 0.2f * position;
      page.setScaleY(1 - y);
    } else {
      page.setScaleX(0.9f);
      page.setScaleY(0.8f);
    }
  }
}
