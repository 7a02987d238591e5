/*
 * Hosts the FindRecommendFragment, FindSchoolFragment and FindFocusFragment pages, in that order,
 * in a ViewPager under a MagicIndicator title bar. initView builds the three fragments and gives
 * them to the pager through the child fragment manager, then builds the title bar. Tapping a title
 * stores its index in currentPosition and switches the pager. ViewPagerHelper.bind keeps the title
 * bar following swipes. The fragment sets no listeners and loads no data of its own.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.view.impress.ViewPagerFragmentAdapter;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.view.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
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

    /**
     * Titles are matched to fragmentList entries by index, so both must keep the same order and
     * length.
     */
    private String[] types = new String[]{"推荐", "同校", "关注"};
    private List<String> typeList = Arrays.asList(types);

    private List<Fragment> fragmentList = new ArrayList<>();

    private CommonNavigator commonNavigator;
    private FindRecommendFragment recommendFragment;
    private FindSchoolFragment schoolFragment;
    private FindFocusFragment focusFragment;

    /**
     * Tab shown when the title bar is built; it is updated by title taps but not by swipes.
     */
    private int currentPosition = 0;
    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(View view) {
        recommendFragment = new FindRecommendFragment();
        schoolFragment = new FindSchoolFragment();
        focusFragment = new FindFocusFragment();

        fragmentList = new ArrayList<>();
        fragmentList.add(recommendFragment);
        fragmentList.add(schoolFragment);
        fragmentList.add(focusFragment);

        viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);//阻止子View获取焦点
        // With only three pages, a limit of 3 on each side means no page is destroyed while
        // swiping, so each feed keeps its loaded list.
        viewPager.setOffscreenPageLimit(3);//保留3个分页
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return typeList == null ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(typeList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                // A screen width of exactly 1200 gives 23sp titles; any other width gives 18sp.
                if (ScreenUtil.getScreenWidth() == 1200) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the final parameter of getTitleView, so each title switches to
                        // its own page.
                        currentPosition = index;
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so the selected tab is shown only by the title views'
                // colors and scaling.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Runs after bind so that the pager opens on currentPosition, which is 0 on the first
        // build.
        viewPager.setCurrentItem(currentPosition);
    }


    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the root element's layout params are not applied.
        return inflater.inflate(R.layout.fragment_find_second, null);
    }

    @Override
    public void initData() {


    }


}
