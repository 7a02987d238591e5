/*
 * Shows topics on two pages, each a MoreTopicFragment that gets the same fromType and a showType
 * of 0 or 1, with a tab indicator bound to the ViewPager, and a keyword search whose paged results
 * appear in a list over them. The search box drives searchNet. The IME search action resets
 * pageNum to 1, while pull-to-refresh and load-more reuse the stored keyWords. Each successful
 * reply either replaces or extends searchList before the adapter is refreshed. Tapping a result
 * opens its detail screen or posts a choice event and closes, depending on fromType, and the radio
 * group only broadcasts its state through an event.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.GetTopicRequest;
import com.pelmefen.gobbs.bean.response.GetTopicListResponse;
import com.pelmefen.gobbs.event.MoreTopicTypeEvent;
import com.pelmefen.gobbs.event.PublishNewsTopicChooseEvent;
import com.pelmefen.gobbs.event.PublishSecretTopicChooseEvent;
import com.pelmefen.gobbs.ui.adapter.MoreTopicAdapter;
import com.pelmefen.gobbs.view.impress.ViewPagerFragmentAdapter;
import com.pelmefen.gobbs.ui.fragment.MoreTopicFragment;
import com.pelmefen.lib_base.utils.InputUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.pelmefen.gobbs.view.widget.ScaleTransitionPagerTitleView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class MoreTopicActivity extends BaseActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rbHot)
    RadioButton rbHot;
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.rgGroup)
    RadioGroup rgGroup;
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MoreTopicFragment allFragment, schoolFragment;
    private CommonNavigator commonNavigator;
    /**
     * Tab titles, whose order must match fragmentList, since tab index i selects page i.
     */
    private String[] types = new String[]{"全部", "本校"};
    private List<String> typeList = Arrays.asList(types);
    private List<Fragment> fragmentList = new ArrayList<>();
    private int currentPosition = 0;//当前item的位置
    private int fromType = 0;    // 0 打开话题详情 1 选择新闻话题 2 选择吐槽话题
    /**
     * Mirrors the radio group and starts true to match rbHot being checked in init.
     */
    private boolean isHot = true;
    private List<GetTopicListResponse.ResultBean> searchList = new ArrayList<>();
    private MoreTopicAdapter searchResultAdapter;
    /**
     * Next page to fetch, starting at 1. searchNet turns it into a skip of (pageNum - 1) * 20 and
     * increments it after each successful reply.
     */
    private int pageNum = 1;
    /**
     * Last submitted search text, reused by refresh and load-more so they repeat the same query
     * even if the box was edited since.
     */
    private String keyWords = "";

    /**
     * init reads fromType back, and a missing extra falls back to 0.
     */
    public static void actionStart(Context context, int fromType) {
        Intent intent = new Intent(context, MoreTopicActivity.class);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_more_topic;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.more_topic));
        fromType = getIntent().getIntExtra("fromType", 0);
        // rbHot is checked before setlistener registers the radio listener, so no
        // MoreTopicTypeEvent is posted for this starting state.
        rbHot.setChecked(true);
        allFragment = new MoreTopicFragment();
        schoolFragment = new MoreTopicFragment();
        // Each page gets its own Bundle with the caller's fromType and a showType matching its
        // tab: 0 for the first, 1 for the second.
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        bundle.putInt("showType", 0);
        allFragment.setArguments(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("fromType", fromType);
        bundle1.putInt("showType", 1);
        schoolFragment.setArguments(bundle1);
        fragmentList.add(allFragment);
        fragmentList.add(schoolFragment);
        // Views inside the pages cannot take focus, so focus stays outside the pager.
        viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // A limit of 2 covers both pages, so switching tabs keeps both fragments alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList));
        initMagicIndicator();
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new MoreTopicAdapter(this, searchList);
        // Ranking numbers are turned off for search results.
        searchResultAdapter.setShowRankNum(false);
        rvSearchResult.setAdapter(searchResultAdapter);
        // Listeners come last because setlistener registers an item click on searchResultAdapter,
        // which must exist by then.
        setlistener();
    }

    /**
     * Nothing is loaded here. Search requests start only from the search box or the refresh
     * layout.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Clearing the text also fires afterTextChanged, which already hides ivDel and the results
     * layout.
     */
    @OnClick({R.id.ivDel})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivDel:
                etSearch.setText("");
                InputUtil.hideKeyBoard(this);
                smartRefreshLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds one title per typeList entry with a curved indicator and binds it to viewPager so
     * swipes and tab taps stay in sync. It then selects currentPosition, which is 0 at start.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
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
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // Titles are 23sp only when the screen width equals exactly 1200, and 18sp
                // otherwise.
                if (ScreenUtil.getScreenWidth() == 1200) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // currentPosition changes only on tab taps, not on swipes.
                        currentPosition = index;
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                BezierPagerIndicator bezierPagerIndicator = new BezierPagerIndicator(context);
                bezierPagerIndicator.setColors(Color.parseColor("#20DABE"));
                return bezierPagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(currentPosition);
    }

    private void setlistener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed first, so a box holding only spaces counts as empty and
                // hides both the clear button and the results.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivDel.setVisibility(View.INVISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is handled. Returning false for other actions or for
                // empty input leaves the action unconsumed.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(search)) {
                        Toast.makeText(MoreTopicActivity.this, getString(R.string.input_search_content), Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        InputUtil.hideKeyBoard(MoreTopicActivity.this);
                        // Storing the query and resetting pageNum to 1 makes searchNet fetch a
                        // fresh first page that replaces the previous results.
                        keyWords = search;
                        pageNum = 1;
                        searchNet();
                        return true;
                    }
                }

                return false;
            }
        });
        searchResultAdapter.setOnItemClickListener(new MoreTopicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes searchList, the list last passed to setDataList. fromType 0
                // opens the topic detail. 1 or 2 posts a choice event with the topic's ID, name,
                // type and school ID and then closes. Any other value does nothing.
                GetTopicListResponse.ResultBean resultBean = searchList.get(position);
                if (fromType == 0) {
                    TopicDetailActivity.actionStart(MoreTopicActivity.this, resultBean.getTopicID(), resultBean.getName());
                } else if (fromType == 1) {
                    EventBus.getDefault().post(new PublishNewsTopicChooseEvent(resultBean.getTopicID(), resultBean.getName(), resultBean.getType(), resultBean.getSchoolID()));
                    finish();
                } else if (fromType == 2) {
                    EventBus.getDefault().post(new PublishSecretTopicChooseEvent(resultBean.getTopicID(), resultBean.getName(), resultBean.getType(), resultBean.getSchoolID()));
                    finish();
                }
            }
        });
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbHot:
                        isHot = true;
                        break;
                    case R.id.rlNews:
                        isHot = false;
                        break;
                }
                // The event is posted on every change, even if the checked id matches neither case
                // and isHot keeps its previous value.
                EventBus.getDefault().post(new MoreTopicTypeEvent(isHot));
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay posted on the layout's view, the page resets to 1 and
                // searchNet runs. finishRefresh is called right after the request is sent, not
                // when its reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //refresh
                        pageNum = 1;
                        searchNet();
                        smartRefreshLayout.finishRefresh();
                        // Clears any no-more-data state so load-more works again after a refresh.
                        smartRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps pageNum as the last successful reply left it, so it asks for the
                // next page. After a failed request, the same page is asked for again.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //load
                        searchNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    private void searchNet() {
        // The results area becomes visible as soon as a request starts, before any reply.
        smartRefreshLayout.setVisibility(View.VISIBLE);
        showLoading();
        GetTopicRequest getTopicRequest = new GetTopicRequest();
        getTopicRequest.setKeywords("");
        // Paging is offset-based with a fixed size of 20. For example, pageNum 1 gives skip 0 and
        // pageNum 3 gives skip 40.
        getTopicRequest.setSkip((pageNum - 1) * 20);
        getTopicRequest.setCount(20);
        getTopicRequest.setKeywords(keyWords);
        getTopicRequest.setSchoolID("");
        // Gson serializes the whole request, so the sort map becomes a JSON object with one
        // HotValue entry set to false.
        HashMap<String, Boolean> sort = new HashMap<>();
        sort.put("HotValue", false);
        getTopicRequest.setSort(sort);

        String json1 = new Gson().toJson(getTopicRequest);
        OkHttpUtils.postString()
                .url("https://api.app.example/Api/GetTopicList")
                .content(json1)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    // On failure only the loading view is hidden and the message logged. pageNum
                    // and the list stay unchanged.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        GetTopicListResponse getTopicListResponse = new Gson().fromJson(response, GetTopicListResponse.class);
                        // Only code 200 updates anything. Other codes leave pageNum and searchList
                        // as they were.
                        if (getTopicListResponse.getCode() == 200) {
                            // Page 1 replaces the list with the reply's result and toggles the
                            // empty view. Later pages append to the current list without touching
                            // the empty view.
                            if (pageNum == 1) {
                                searchList = getTopicListResponse.getResult();
                                if (searchList.size() == 0) {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    rvSearchResult.setVisibility(View.GONE);
                                } else {
                                    rlEmpty.setVisibility(View.GONE);
                                    rvSearchResult.setVisibility(View.VISIBLE);
                                }
                            } else {
                                searchList.addAll(getTopicListResponse.getResult());
                            }
                            // Advances after every successful reply, even an empty page. For
                            // example, after page 1 it becomes 2, so load-more asks for skip 20.
                            pageNum++;
                            searchResultAdapter.setDataList(searchList);
                        }
                    }
                });
    }
}
