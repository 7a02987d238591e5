/*
 * Shows topics in two tabs, each a MoreTopicFragment told apart only by its arguments, plus a
 * keyword search whose results fill a separate list. fromType comes from the launching intent and
 * is handed to both fragments. It also decides what tapping a search result does: open the topic
 * detail, or post a choose event and close. The sort radio group does not call the fragments; it
 * broadcasts a MoreTopicTypeEvent instead. Search results come twenty per page through pageNum. A
 * new search or pull-to-refresh resets pageNum to 1, and successful responses advance it.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.pelmefen.gobbs.event.MoreTopicTypeEvent;
import com.pelmefen.gobbs.event.PublishNewsTopicChooseEvent;
import com.pelmefen.gobbs.event.PublishSecretTopicChooseEvent;
import com.pelmefen.gobbs.model.dto.TopicDto;
import com.pelmefen.gobbs.model.req.TopicListReq;
import com.pelmefen.gobbs.model.result.TopList;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.view.impress.ViewPagerFragmentAdapter;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.gobbs.view.widget.ScaleTransitionPagerTitleView;
import com.pelmefen.lib_base.utils.InputUtil;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

    private String[] types = {"全部", "本校"};
    /**
     * Tab titles come from this list, and their order must match fragmentList: index 0 is the
     * all-topics fragment and index 1 is the school fragment.
     */
    private List<String> typeList = Arrays.asList(types);
    private List<Fragment> fragmentList = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Updated only when a tab title is clicked. Swiping the pager does not change it.
     */
    private int currentPosition = 0;
    private MoreTopicFragment allFragment;
    private MoreTopicFragment schoolFragment;
    private int fromType = 0;//0-打开话题详情 1-公开帖子选择话题 2-匿名贴选择话题

    private boolean isHot = true;//是否按热度排序

    private MoreTopicAdapter searchResultAdapter;
    /**
     * Shared with the adapter and read by the item click listener through searchList.get(i), so it
     * must stay the same list that was last passed to the adapter.
     */
    private List<TopicDto> searchList = new ArrayList<>();
    /**
     * One-based page of the next search request.
     */
    private int pageNum = 1;
    /**
     * Last submitted query. Refresh and load-more reuse it, so they repeat the same search even if
     * the text field has changed since.
     */
    private String keyWords = "";

    /**
     * fromType 0, 1 and 2 select the behaviours listed at the field. With any other value, tapping
     * a search result does nothing.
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
        // Falls back to 0, which opens topic detail, when the extra is absent.
        fromType = getIntent().getIntExtra("fromType", 0);

        // This runs before setlistener registers the radio group listener, so no
        // MoreTopicTypeEvent is posted for the initial state.
        rbHot.setChecked(true);

        allFragment = new MoreTopicFragment();
        schoolFragment = new MoreTopicFragment();
        // Each fragment gets its own Bundle. showType is the only value that differs between the
        // two.
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        bundle.putInt("showType", 0);//0-全部话题 1-本校话题
        allFragment.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("fromType", fromType);
        bundle2.putInt("showType", 1);
        schoolFragment.setArguments(bundle2);

        fragmentList.add(allFragment);
        fragmentList.add(schoolFragment);

        // Stops the pages and their children from taking focus.
        viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // There are only two pages, so a limit of 2 keeps both fragments alive once created.
        viewPager.setOffscreenPageLimit(2);
        ViewPagerFragmentAdapter viewPagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        // Must come after setAdapter, because it binds the indicator to the pager and selects
        // currentPosition.
        initMagicIndicator();

        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new MoreTopicAdapter(this, searchList);
        searchResultAdapter.setShowRankNum(false);
        rvSearchResult.setAdapter(searchResultAdapter);

        // Must run after searchResultAdapter is created, since it registers the item click
        // listener on it.
        setlistener();
    }

    @Override
    protected void loadData() {
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return null == typeList ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(typeList.get(index));
                scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // Only a reported screen width of exactly 1200 gets 23sp. Every other width gets
                // 18sp.
                if (ScreenUtil.getScreenWidth() == 1200) {
                    scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23); //设置大小
                } else {
                    scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
                // Clicking a title moves the pager. The ViewPagerHelper binding below keeps the
                // indicator in step when the user swipes.
                scaleTransitionPagerTitleView.setOnClickListener(view -> {
                    currentPosition = index;
                    viewPager.setCurrentItem(index);
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                BezierPagerIndicator indicator = new BezierPagerIndicator(context);
                indicator.setColors(Color.parseColor("#20DABE"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(currentPosition);
    }

    private void setlistener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or whitespace-only text hides the clear icon and the whole result area.
                // The adapter keeps its data, so the results are hidden rather than removed.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivDel.setVisibility(View.INVISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });
        // Returns true only when a search actually starts. An empty query shows a toast and
        // returns false, and so does any other editor action.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String query = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(query)) {
                    Toast.makeText(MoreTopicActivity.this, getString(R.string.input_search_content), Toast.LENGTH_SHORT).show();
                } else {
                    InputUtil.INSTANCE.hideKeyBoard(MoreTopicActivity.this);
                    keyWords = query;
                    // Resetting to page 1 makes the response replace the results instead of
                    // appending to them.
                    pageNum = 1;
                    searchNet();
                    return true;
                }
            }
            return false;
        });

        // Choosing a topic for a post (fromType 1 or 2) posts an event with the id, name, type and
        // school, then closes this screen. fromType 0 leaves the screen open behind the detail
        // page.
        searchResultAdapter.setOnItemClickListener((view, i) -> {
            TopicDto bean = searchList.get(i);
            if (fromType == 0) {//来自话题
                TopicDetailActivity.actionStart(MoreTopicActivity.this, bean.getTopicID(), bean.getName());
            } else if (fromType == 1) {//公开帖子选择话题
                PublishNewsTopicChooseEvent event = new PublishNewsTopicChooseEvent(bean.getTopicID(), bean.getName(),
                        bean.getType(), bean.getSchoolID());
                EventBus.getDefault().post(event);
                finish();
            } else if (fromType == 2) {//匿名贴选择话题
                PublishSecretTopicChooseEvent event = new PublishSecretTopicChooseEvent(bean.getTopicID(), bean.getName(),
                        bean.getType(), bean.getSchoolID());
                EventBus.getDefault().post(event);
                finish();
            }
        });

        // Any checked id other than the two handled here leaves isHot unchanged, but the event is
        // still posted.
        rgGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbHot:
                    isHot = true;
                    break;
                case R.id.rlNews:
                    isHot = false;
                    break;
            }
            EventBus.getDefault().post(new MoreTopicTypeEvent(isHot));
        });

        // After a 500 ms delay the search restarts from page 1. The refresh indicator is finished
        // as soon as the request is sent, not when its response arrives.
        smartRefreshLayout.setOnRefreshListener(refreshLayout ->
                refreshLayout.getLayout().postDelayed(() -> {
                    pageNum = 1;
                    searchNet();
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.resetNoMoreData();
                }, 500));
        // pageNum is left as it is, so load-more requests the page after the last one that
        // advanced the counter.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                refreshLayout.getLayout().postDelayed(() -> {
                    searchNet();
                    smartRefreshLayout.finishLoadMore();
                }, 500));
    }

    @OnClick({R.id.ivDel})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivDel:
                // Clearing the text also fires afterTextChanged, which hides the clear icon.
                etSearch.setText("");
                InputUtil.INSTANCE.hideKeyBoard(MoreTopicActivity.this);
                smartRefreshLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void searchNet() {
        // The result area is made visible first, so the empty view or results shown by the
        // callback can be seen.
        smartRefreshLayout.setVisibility(View.VISIBLE);
        TopicListReq req = new TopicListReq();
        req.setKeywords("");
        // For example, pageNum 3 gives skip (3 - 1) * 20 = 40, which requests items 40 to 59.
        req.setSkip((pageNum - 1) * 20);
        req.setCount(20);
        req.setKeywords(keyWords);
        req.setSchoolID("");
        // Gson writes this map as a JSON object inside the request body.
        HashMap<String, Boolean> sort = new HashMap<>();
        sort.put("HotValue", false);
        req.setSort(sort);
        OkHttpUtils.postString().url("https://api.topics.example/Forum/GetTopicList").content(new Gson().toJson(req)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request shows the exception message and the empty view, and pageNum
                // stays unchanged.
                ToastUtils.INSTANCE.showToast(MoreTopicActivity.this, e.getMessage());
                rlEmpty.setVisibility(View.VISIBLE);
                rvSearchResult.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                TopList base = new Gson().fromJson(response, TopList.class);
                // The code is read from the response body. Any value other than 200 shows the
                // server message and leaves the list and pageNum untouched.
                if (base.getCode() == 200) {
                    List<TopicDto> topics = base.getResult();
                    // A null result changes nothing, not even the adapter.
                    if (topics != null) {
                        // On the first page, an empty result shows the empty view and keeps
                        // pageNum at 1. A non-empty result replaces searchList and moves pageNum
                        // to 2.
                        if (pageNum == 1) {
                            if (topics.size() == 0) {
                                rlEmpty.setVisibility(View.VISIBLE);
                                rvSearchResult.setVisibility(View.GONE);
                            } else {
                                // The list reference is replaced, so later item clicks and appends
                                // act on this new list, which is also the one passed to the
                                // adapter below.
                                searchList = topics;
                                pageNum++;
                                rlEmpty.setVisibility(View.GONE);
                                rvSearchResult.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages append and advance pageNum even when the page returned
                            // is empty.
                            pageNum++;
                            searchList.addAll(topics);
                            rlEmpty.setVisibility(View.GONE);
                            rvSearchResult.setVisibility(View.VISIBLE);
                        }
                        searchResultAdapter.setDataList(searchList);
                    }
                } else {
                    ToastUtils.INSTANCE.showToast(MoreTopicActivity.this, base.getMessage());
                }
            }
        });
    }
}
