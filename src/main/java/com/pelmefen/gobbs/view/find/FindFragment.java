/*
 * Hosts three tabbed pages in a ViewPager tied to a MagicIndicator: a find feed, a secret feed
 * (two FindSecondFragment instances with news_type 1 and 2) and a QuestionFragment. It also keeps
 * a notification bell badge and a question red dot. Once both are cleared, it hides a flag on the
 * MainActivity host. The bell button changes with ScrollEvent: at the top it posts a smooth-scroll
 * event, and otherwise it opens the notice screen. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseFragment;
import com.pelmefen.gobbs.event.ScrollEvent;
import com.pelmefen.gobbs.event.ShowDanMuEvent;
import com.pelmefen.gobbs.event.SmoothScrollEvent;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.impress.ViewPagerFragmentAdapter;
import com.pelmefen.gobbs.view.qa.PublishQuestionActivity;
import com.pelmefen.gobbs.view.qa.QuestionFragment;
import com.pelmefen.gobbs.view.user.NoticeActivity;
import com.pelmefen.gobbs.view.widget.ScaleTransitionPagerTitleView;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;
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

    /**
     * The tab titles must stay in the same order as fragmentList, because title index i selects
     * page i.
     */
    private String[] types = new String[]{"发现", "小秘密", "有问题?"};
    private List<String> typeList = Arrays.asList(types);
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private FindMenuPopView menuPopView;
    private FindSecondFragment findFragment;
    private FindSecondFragment secretFragment;
    private QuestionFragment questionFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Set when a tab title is clicked and applied when the indicator is built.
     */
    private int currentPosition = 0;
    @BindView(R.id.question_flag)
    View questionFlag;
    @BindView(R.id.fl_notification)
    FrameLayout flNotification;
    @BindView(R.id.ivBell)
    ImageView ivBell;
    @BindView(R.id.tv_notification)
    TextView tvNotification;
    /**
     * Number of notifications shown on the bell badge; updateBellCount raises it and a tap on the
     * bell that opens notices resets it to 0.
     */
    private int findBellCount = 0;
    /**
     * Last value reported by ScrollEvent; it decides what a tap on the bell does.
     */
    private boolean isTop = false;
    private MainActivity activity;

    /**
     * Caches the host on first use and assumes the host is a MainActivity.
     */
    private void dismissFindFlag() {
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        activity.setViewFlagGone();
    }

    /**
     * The host flag is hidden only when the dot becomes exactly GONE and the bell count is 0;
     * INVISIBLE, or a pending bell count, leaves the flag on.
     */
    public void updateQuestionFlag(int visibility) {
        Logger.d("更新有问题红点：" + visibility);
        questionFlag.setVisibility(visibility);
        if (visibility == View.GONE) {
            if (findBellCount == 0) {
                dismissFindFlag();
            }
        }
    }

    /**
     * Each call adds one and shows the badge, so two calls from zero display "2".
     */
    public void updateBellCount() {
        findBellCount++;
        Logger.d("更新通知铃铛：findBellCount" + findBellCount);
        tvNotification.setText(String.valueOf(findBellCount));
        if (tvNotification.getVisibility() == View.GONE) {
            tvNotification.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_find;
    }

    @Override
    protected void init() {
        findFragment = new FindSecondFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("news_type", 1);
        findFragment.setArguments(bundle1);

        secretFragment = new FindSecondFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("news_type", 2);
        secretFragment.setArguments(bundle2);

        questionFragment = new QuestionFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(findFragment);
        fragmentList.add(secretFragment);
        fragmentList.add(questionFragment);
        // FOCUS_BLOCK_DESCENDANTS keeps the pages' child views from taking focus.
        viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // A limit of 3 with three pages keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList));
        initMagicIndicator();
        ShadowDrawable.setShadowDrawable(flNotification, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(50), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check makes the indicator show no titles rather than fail if the list
                // were missing.
                return typeList == null ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(typeList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                // Only a screen exactly 1200 px wide gets 26 sp titles; every other width gets 21
                // sp.
                if (ScreenUtil.getScreenWidth() == 1200) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title click records the index and switches the page; swipes change
                        // pages through the binding below.
                        currentPosition = index;
                        viewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so only the title views' colors mark the selected tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The binding keeps the indicator in step with the pager's scroll and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.fl_notification, R.id.ivMenu})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.fl_notification:
                // At the top, the bell only asks the list to scroll smoothly, and the badge and
                // count are left as they are.
                if (isTop) {
                    EventBus.getDefault().post(new SmoothScrollEvent());
                } else {
                    NoticeActivity.actionStart(getContext());
                    Logger.d("更新通知铃铛：findBellCount" + findBellCount);
                    // Opening notices clears the badge and count. Like updateQuestionFlag, it then
                    // hides the host flag only if the question dot is also GONE.
                    tvNotification.setVisibility(View.GONE);
                    findBellCount = 0;
                    if (questionFlag.getVisibility() == View.GONE) {
                        dismissFindFlag();
                    }
                }
                break;
            case R.id.ivMenu:
                // The popup is built once and reused. The role check that hides the secret entry
                // runs only on that first build, and a null user keeps the entry.
                if (menuPopView == null) {
                    menuPopView = new FindMenuPopView(getContext());
                    UserDto userInfo = UserCenter.getInstance().getUserInfo();
                    if (userInfo != null && userInfo.getRoleID() == 2) {
                        menuPopView.hideSecret();
                    }
                    menuPopView.setMenuClickListener(menu -> {
                        switch (menu) {
                            case FIND_NEW:
                                PublishActivity.actionStart(getContext(), 1);
                                break;
                            case FIND_SECRET:
                                PublishSecretActivity.actionStart(getContext());
                                break;
                            case FIND_QUESTION:
                                PublishQuestionActivity.actionStart(getContext());
                                break;
                            default:
                                break;
                        }
                        // The popup closes after any entry is chosen, including one that is not
                        // handled above.
                        menuPopView.dismiss();
                    });
                }
                // A new builder shows the same popup each time, anchored at the menu icon and
                // shifted by 30 and 10.
                new XPopup.Builder(getContext())
                        .atView(view)
                        .offsetX(30)
                        .offsetY(10)
                        .asCustom(menuPopView)
                        .show();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollEvent scrollEvent) {
        // The stored flag and the bell icon are always updated together, so the icon shows which
        // action a tap will take.
        isTop = scrollEvent.isTop();
        if (scrollEvent.isTop()) {
            ivBell.setImageDrawable(getContext().getDrawable(R.drawable.ic_bell_top));
        } else {
            ivBell.setImageDrawable(getContext().getDrawable(R.drawable.ic_bell_message));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowDanMuEvent showDanMuEvent) {
        // The null check skips the call when the fragment is no longer attached to an activity.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.showMap();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate rather than in a view callback, so events can arrive
        // whenever the fragment exists; onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
