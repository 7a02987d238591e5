/*
 * Hosts three child pages in a ViewPager under a row of tappable tab titles, plus a menu button
 * that opens a popup with three publish actions and a notification bell with a count badge. init
 * builds the child fragments, sets the pager adapter and wires the title strip to the pager. The
 * badge count (findBellCount) and the questionFlag view together decide when the host
 * MainActivity's flag is cleared: it is cleared only once both are cleared. ScrollEvent posts set
 * isTop, which swaps the bell icon and turns a bell tap into posting SmoothScrollEvent instead of
 * opening notices. EventBus registration lasts from onCreate to onDestroy.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseFragment;
import com.pelmefen.gobbs.event.ScrollEvent;
import com.pelmefen.gobbs.event.SmoothScrollEvent;
import com.pelmefen.gobbs.ui.activity.MainActivity;
import com.pelmefen.gobbs.ui.activity.NoticeActivity;
import com.pelmefen.gobbs.ui.activity.PublishNewsActivity;
import com.pelmefen.gobbs.ui.activity.PublishQuestionActivity;
import com.pelmefen.gobbs.ui.activity.PublishSecretActivity;
import com.pelmefen.gobbs.view.impress.ViewPagerFragmentAdapter;
import com.pelmefen.gobbs.ui.popup.FindMenuPopView;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.view.widget.ScaleTransitionPagerTitleView;
import com.pelmefen.gobbs.widget.ShadowDrawable;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends BaseFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private CommonNavigator commonNavigator;
    /**
     * Titles are matched to pages by index, so this order must stay the same as the order in which
     * init adds fragments to fragmentList.
     */
    private String[] types = {"发现", "小秘密", "有问题?"};
    private List<String> typeList = Arrays.asList(types);
    /**
     * Replaced with a fresh list in init, so this initial list is never handed to the adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FindSecondFragment findFragment;
    private SecretFragment secretFragment;
    private QuestionFragment questionFragment;
    /**
     * Page selected when the indicator is set up; only a title tap assigns it, so swiping between
     * pages leaves it unchanged.
     */
    private int currentPosition = 0;

    @BindView(R.id.fl_notification)
    FrameLayout flNotification;
    @BindView(R.id.ivBell)
    ImageView ivBell;
    @BindView(R.id.tv_notification)
    TextView tvNotification;
    @BindView(R.id.question_flag)
    View questionFlag;

    private FindMenuPopView menuPopView;
    /**
     * Number of updateBellCount calls since the last bell tap that opened notices; it is shown in
     * tvNotification.
     */
    private int findBellCount = 0;
    private MainActivity activity;
    /**
     * Last state received from a ScrollEvent; it stays false until the first event arrives.
     */
    private boolean isTop = false;

    @Override
    protected void init() {
        // Index 0, 1 and 2 here must line up with the three entries in types.
        findFragment = new FindSecondFragment();
        secretFragment = new SecretFragment();
        questionFragment = new QuestionFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(findFragment);
        fragmentList.add(secretFragment);
        fragmentList.add(questionFragment);
        // Blocks the pager's descendants from taking focus, so a child view cannot grab focus.
        viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // With three pages, a limit of 3 keeps every page once it is created instead of destroying
        // pages swiped out of range.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList));
        // Runs after the adapter is set because initMagicIndicator calls setCurrentItem on the
        // pager.
        initMagicIndicator();
        // Gives the notification container a white background with a translucent black shadow,
        // with dp sizes converted to pixels first.
        ShadowDrawable.setShadowDrawable(flNotification
            , Color.parseColor("#ffffff")
            , ScreenUtil.dp2px(50)
            , Color.parseColor("#26000000")
            , ScreenUtil.dp2px(5), ScreenUtil.dp2px(0)
            , ScreenUtil.dp2px(0));
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_find;
    }

    @Override
    protected void loadData() {

    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per entry in typeList, which is three here.
                return typeList == null ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(typeList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                // A reported screen width of exactly 1200 gets 26sp titles; any other width, such
                // as 1080, gets 21sp.
                if (ScreenUtil.getScreenWidth() == 1200) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records the tapped index, then moves the pager to that page.
                        currentPosition = index;
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator bar, so the selection shows only through the
                // title views' normal and selected colors.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection changes to the indicator, so the title state
        // follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(currentPosition);
    }

    @OnClick({R.id.ivMenu, R.id.fl_notification})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivMenu: {
                // The popup is built once and reused; its three listeners are attached only then,
                // and each one dismisses the popup after starting its activity.
                if (menuPopView == null) {
                    menuPopView = new FindMenuPopView(getContext());
                    menuPopView.setOnNewsClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PublishNewsActivity.actionStart(getContext());
                            menuPopView.dismiss();
                        }
                    });
                    menuPopView.setOnSecretClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PublishSecretActivity.actionStart(getContext());
                            menuPopView.dismiss();
                        }
                    });
                    menuPopView.setOnAskClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PublishQuestionActivity.actionStart(getContext());
                            menuPopView.dismiss();
                        }
                    });
                }
                // A new builder is made on every tap, but it wraps the same menuPopView, anchored
                // to the tapped menu view.
                new XPopup.Builder(getContext())
                        .hasShadowBg(true)
                        .atView(view)
                        .offsetX(35)
                        .offsetY(20)
                        .asCustom(menuPopView)
                        .show();
            }
            break;
            case R.id.fl_notification: {
                // Near the top state, the bell acts as a scroll request and leaves the badge and
                // count untouched.
                if (isTop) {
                    EventBus.getDefault().post(new SmoothScrollEvent());
                } else {
                    NoticeActivity.actionStart(getContext());
                    Logger.d("更新通知铃铛：findBellCount" + findBellCount);
                    // Opening notices hides the badge and resets the count; the host flag is
                    // cleared here only if the question flag is already GONE.
                    tvNotification.setVisibility(View.GONE);
                    findBellCount = 0;
                    if (questionFlag.getVisibility() == View.GONE) {
                        dismissFindFlag();
                    }
                }
            }
            break;
        }
    }

    private void dismissFindFlag() {
        // The host is cached on first use; if the host is not a MainActivity, the cast throws
        // ClassCastException.
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        activity.setViewFlagGone();
    }

    /**
     * visibility is a View visibility constant; only GONE combined with a zero bell count clears
     * the host flag, and other values just set the dot.
     */
    public void updateQuestionFlag(int visibility) {
        Logger.d("更新有问题红点：" + visibility);
        questionFlag.setVisibility(visibility);
        if (visibility == View.GONE && findBellCount == 0) {
            dismissFindFlag();
        }
    }

    public void updateBellCount() {
        // Each call adds one, so three calls from 0 show "3" in the badge.
        findBellCount++;
        Logger.d("更新通知铃铛：findBellCount" + findBellCount);
        tvNotification.setText(String.valueOf(findBellCount));
        // Only shows the badge; hiding it happens in clickView.
        if (tvNotification.getVisibility() == View.GONE) {
            tvNotification.setVisibility(View.VISIBLE);
        }
    }

    /**
     * MAIN thread mode delivers the event on the main thread, which the ImageView update needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollEvent object) {
        isTop = object.isTop();
        if (object.isTop()) {
            ivBell.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_bell_top));
        } else {
            ivBell.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_bell_message));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events reach this fragment for its whole
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids calling unregister on an object that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
