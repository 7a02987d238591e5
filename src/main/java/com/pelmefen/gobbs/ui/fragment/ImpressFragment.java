/*
 * Shows a paged view whose tab strip is a MagicIndicator driven by a CommonNavigator. init builds
 * the page list, which holds one AlumniRecordFragment, and gives it to the ViewPager through a
 * child-fragment adapter. It then calls initMagicIndicator, which creates one title view per entry
 * of typeList and binds the strip to the pager so that swipes and title clicks stay in step.
 * typeList and fragmentList must keep the same length and order, because title index i selects
 * page i. loadData does nothing.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Dimension;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseFragment;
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

public class ImpressFragment extends BaseFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private CommonNavigator commonNavigator;
    //校友录fragment
    private AlumniRecordFragment alumniRecordFragment;
    /**
     * These are the tab titles; typeList wraps this array, so it has a fixed size, and one entry
     * gives one tab.
     */
    private String[] types = new String[]{"校友录"};
    private List<String> typeList = Arrays.asList(types);
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The page selected once the indicator is set up; only title clicks change it.
     */
    private int currentPosition = 0;


    @Override
    protected void init() {
        alumniRecordFragment = new AlumniRecordFragment();

        fragmentList.add(alumniRecordFragment);

        // The pager takes focus before its descendants, so views inside the pages do not get focus
        // ahead of it.
        viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // when they leave the screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList));

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check yields zero titles; with the array above, the count is one.
                return typeList == null ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(typeList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));

                // A screen exactly 1200 wide gets 26sp titles; every other width, for example
                // 1080, gets 21sp.
                if (ScreenUtil.getScreenWidth() == 1200) {
                    simplePagerTitleView.setTextSize(Dimension.SP, 26);
                } else {
                    simplePagerTitleView.setTextSize(Dimension.SP, 21);
                }

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the clicked index before switching pages, so currentPosition
                        // matches the tab being shown.
                        currentPosition = index;
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // No indicator is supplied, so only the normal and selected title colors mark the
                // current tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Binding after setNavigator forwards the pager's scroll and selection events to the
        // navigator's title views.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_impress;
    }
}
