/*
 * Shows a tab strip over a pager whose page set comes from the "news_type" argument: type 1 gives
 * three find lists, any other value gives two SecretFragment pages. initView builds fragmentList
 * first, attaches it to the pager, then initMagicIndicator builds the tab titles. getCount and the
 * title text read the same mType, so the number of tabs matches the number of pages. Tapping a
 * title moves the pager, and ViewPagerHelper keeps the strip in step with swipes.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.view.impress.ViewPagerFragmentAdapter;
import com.pelmefen.gobbs.view.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FindSecondFragment extends BaseLazyFragment {


    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    private CommonNavigator commonNavigator;
    /**
     * Tab order matches fragmentList order for type 1: recommend, same school, following.
     */
    private String[] findTypes = {"推荐", "同校","关注" };
    /**
     * Two titles, one for each SecretFragment built for non-1 types.
     */
    private String[] secretTypes = {"全部","同校"};
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Updated only when a title is tapped; swiping pages does not change it.
     */
    private int currentPosition = 0;
    /**
     * Defaults to 0 when no arguments were given, which selects the two-tab layout.
     */
    private int mType;


    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_find_second, null);

    }

    @Override
    protected void initView(View mRootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Clearing first stops a repeated initView from adding a second set of pages.
            fragmentList.clear();
            mType = bundle.getInt("news_type");
            if (mType == 1) {
                FindRecommendFragment findRecommendFragment = new FindRecommendFragment();
                FindSchoolFragment findSchoolFragment = new FindSchoolFragment();
                FindFocusFragment findFocusFragment = new FindFocusFragment();

                fragmentList.add(findRecommendFragment);
                fragmentList.add(findSchoolFragment);
                fragmentList.add(findFocusFragment);
            } else {
                // Each SecretFragment gets its own tab index as "news_type": 0 for the first tab,
                // 1 for the second.
                for (int i = 0; i < 2; i++) {
                    SecretFragment fragment = new SecretFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("news_type", i);
                    fragment.setArguments(mBundle);
                    fragmentList.add(fragment);
                }
            }
        }

        // 子视图不获取焦点
        viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // With at most three pages, a limit of 3 keeps every page alive and none is rebuilt on
        // swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList));
        initMagicIndicator();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * 初始化顶部栏
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must agree with the page count in fragmentList, or tabs and pages fall out of
                // step.
                if (mType == 1) {
                    return findTypes.length;
                }
                return secretTypes.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                if (mType == 1) {
                    simplePagerTitleView.setText(findTypes[index]);
                } else {
                    simplePagerTitleView.setText(secretTypes[index]);
                }
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                // Only a screen width of exactly 1200 gets 23sp titles; every other width gets
                // 18sp.
                if (ScreenUtil.getScreenWidth() == 1200) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Remembered so the next initMagicIndicator call opens on this tab.
                        currentPosition = index;
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the strip with no indicator under the titles; only the
                // title colors and scale show the selection.
                return null;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        // Sends pager scroll and selection events to the strip so swipes highlight the right
        // title.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(currentPosition);
    }
}
