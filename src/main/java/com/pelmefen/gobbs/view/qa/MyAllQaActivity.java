/*
 * Screen with three tabs of questions: asked of me, asked by me and followed by me. Each tab is a
 * MyAllQaFragment told which list to show by an int "type" argument. init builds the fragments,
 * hands them to the pager and then calls initMagicIndicator, which draws a title strip from
 * typeList and binds it to the pager so swipes and taps stay in step. Title order in typeList must
 * match fragment order in fragmentList, because a title's index is used directly as the pager
 * page.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.view.impress.ViewPagerFragmentAdapter;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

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

/**
 * 我的问答箱
 */
public class MyAllQaActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Title order pairs index by index with the fragments added in init.
     */
    private String[] types = {"问我的","我问的","我关注的"};
    private List<String> typeList = Arrays.asList(types);
    private CommonNavigator commonNavigator;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Page shown on start, updated by title taps only; swipes do not change it.
     */
    private int currentPosition = 0;

    private MyAllQaFragment askMeFragment;
    private MyAllQaFragment iAskFragment;
    private MyAllQaFragment iCareFragment;
    public static void actionStart(Context context){
        context.startActivity(new Intent(context,MyAllQaActivity.class));
    }
    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.my_qa_box));
        askMeFragment = new MyAllQaFragment();
        iAskFragment = new MyAllQaFragment();
        iCareFragment = new MyAllQaFragment();
        Bundle bundle = new Bundle();
        // Tab to type mapping: the first tab gets type 2, the second 1, the third 3, so tab
        // position and type number differ.
        bundle.putInt("type",2);
        askMeFragment.setArguments(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type",1);
        iAskFragment.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",3);
        iCareFragment.setArguments(bundle2);
        fragmentList = new ArrayList<>();
        fragmentList.add(askMeFragment);
        fragmentList.add(iAskFragment);
        fragmentList.add(iCareFragment);


        // Blocking descendant focus stops views inside the pages from taking focus.
        viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // With three pages and a limit of 3, every fragment stays alive once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(),fragmentList));

        initMagicIndicator();
    }


    private void initMagicIndicator() {

        commonNavigator =new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Count follows typeList, giving three titles.
                return typeList == null ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(typeList.get(index));
                //正常字体颜色
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                //选中字体颜色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // The larger 20sp titles apply only when the reported screen width is exactly
                // 1200; every other width gets 15sp.
                if(ScreenUtil.getScreenWidth() == 1200){
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                }else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Storing the index before switching keeps currentPosition equal to the
                        // tapped tab.
                        currentPosition = index;
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line, so only the title color change marks the
                // selected tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection events to the indicator, keeping the
        // highlighted title in step with swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Opens on currentPosition, which is still 0 here because init runs before any tap.
        viewPager.setCurrentItem(currentPosition);
    }




    @Override
    protected int bindLayout() {
        return R.layout.activity_my_question_box;
    }

    /**
     * Nothing is loaded at the activity level.
     */
    @Override
    protected void loadData() {

    }


}
