/*
 * Shows the logged-in user's relation lists in a three-tab pager whose tab titles carry counts
 * from the server. init stores the tab to open, and loadData posts a user-info request. The first
 * successful response creates three FriendTypeFragment pages, each with its own "type" argument,
 * installs the pager adapter, and only then builds the tab navigator and selects the stored tab.
 * Later responses, such as those triggered by a RefreshRelationEvent, only rewrite typeList and
 * tell the navigator adapter to redraw, so the fragments are not recreated. typeList and
 * fragmentList are shared between the request callback and the navigator adapter.
 */
package com.pelmefen.gobbs.view.impress;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.RefreshRelationEvent;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.UserInfoReq;
import com.pelmefen.gobbs.model.result.UserDetail;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.ScaleTransitionPagerTitleView;
import com.pelmefen.lib_base.ARouterHelper;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFriendActivity extends BaseActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private CommonNavigator commonNavigator;
    /**
     * Stays null until the first successful response builds it, which is why later responses can
     * notify it only in the else branch of onResponse.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter;

    /**
     * Tab titles in page order: three labels, each followed by a space and the matching count from
     * UserDto. The navigator adapter reads this list each time it builds a title.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Stays empty until the first successful response. A size of zero is the signal that the pager
     * and navigator have not been built yet.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private int currentPosition = 0;
    /**
     * The tab to show first. It comes from the launch intent and is applied once, when the
     * navigator is built.
     */
    private int selectIndex;

    private FriendTypeFragment focusFragment, friendFragment, fansFragment;

    /**
     * Opens the screen with the tab at this page position preselected, counting from 0 in typeList
     * order. The "index" key must match the one read in init.
     */
    public static void actionStart(Context context, int index) {
        Intent intent = new Intent(context, MyFriendActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_friend;
    }

    @Override
    protected void init() {
        // Defaults to 0, the first tab, when the intent has no index. The value is only stored
        // here, because the pager has no adapter until the data arrives.
        selectIndex = getIntent().getIntExtra("index", 0);
    }

    /**
     * Must run after the pager adapter is set, because it binds the indicator to viewPager and
     * selects selectIndex, and both need the pages to exist.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                if (typeList == null) {
                    return 0;
                } else {
                    return typeList.size();
                }
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title is built from typeList when it is drawn, so calling
                // notifyDataSetChanged after typeList changes is enough to show new counts.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(typeList.get(index));
                simplePagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // When ScreenUtil reports a width of exactly 1200, titles get 23sp. Any other
                // width, for example 1080, gets 18sp.
                if(ScreenUtil.getScreenWidth()==1200){
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                }else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPosition = index;
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so the navigator draws only the title views.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Makes pager scrolls and page changes update the title views. Title clicks move the pager
        // through the click listener above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(selectIndex);
    }

    @Override
    protected void loadData() {
        getUserInfoNet();
    }

    private void getUserInfoNet() {
        // Asks about the logged-in user by passing that user's ID as both constructor arguments.
        UserInfoReq req = new UserInfoReq(UserCenter.getInstance().getUserID(), UserCenter.getInstance().getUserID());
        Gson gson = new Gson();
        OkHttpUtils.postString()
                .url("https://api.service.example/Api/GetUserInfo")
                .content(gson.toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged. The tabs keep the titles they had, or stay
                        // unbuilt if no response has succeeded yet.
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        UserDetail result = new Gson().fromJson(response, UserDetail.class);
                        // Any code other than 200 leaves the screen unchanged.
                        if (result.getCode() == 200) {
                            UserDto bean = result.getResult();
                            // When the result body is null, the previous titles are kept. On the
                            // first response that leaves typeList empty and the navigator with
                            // zero tabs.
                            if (bean != null) {
                                typeList.clear();
                                typeList.add("关注" + " " + bean.getFocusCount());
                                typeList.add("好友" + " " + bean.getFriendCount());
                                typeList.add("粉丝" + " " + bean.getFansCount());
                            }

                            // Runs on the first success only, so the pages and the navigator are
                            // built exactly once.
                            if (fragmentList.size() == 0) {
                                focusFragment = new FriendTypeFragment();
                                friendFragment = new FriendTypeFragment();
                                fansFragment = new FriendTypeFragment();
                                Bundle bundle1 = new Bundle();
                                // Each page learns which list to load from its "type" argument.
                                // The page order built here must match the title order in
                                // typeList.
                                bundle1.putInt("type", 12);
                                focusFragment.setArguments(bundle1);
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("type", 10);
                                friendFragment.setArguments(bundle2);
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("type", 11);
                                fansFragment.setArguments(bundle3);
                                fragmentList = new ArrayList<>();
                                fragmentList.add(focusFragment);
                                fragmentList.add(friendFragment);
                                fragmentList.add(fansFragment);
                                viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                                // A limit of 3 covers the two other pages, so none of the three
                                // fragments is destroyed when switching tabs.
                                viewPager.setOffscreenPageLimit(3);
                                ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
                                viewPager.setAdapter(viewPagerFragmentAdapter);
                                // Called last, after setAdapter, because initMagicIndicator needs
                                // the pager to be populated.
                                initMagicIndicator();
                            } else {
                                // Repeat responses only refresh the title counts. The fragments
                                // and the pager adapter stay as they are.
                                commonNavigatorAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.etSearch, R.id.ivBack})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.etSearch:
                // Opens the search screen by its route path, without passing any data.
                ARouterHelper.INSTANCE.startActivity("/search/search_activity");
                break;
        }
    }

    /**
     * Re-fetches the counts whenever a relation changes elsewhere, so the tab titles stay current.
     * It runs on the main thread, where the request is started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshRelationEvent event) {
        getUserInfoNet();
    }
}
