/*
 * Search screen with two modes, picked by the page_type extra. With 1 it downloads the full school
 * list and filters it locally by name, then returns the chosen school's area names, id, parent id
 * and full name to the caller with result code 300. With any other value it posts the typed
 * keywords, the user id and the user's coordinates to a search endpoint, lists the users found,
 * and opens a user's home page on tap. The search button and the keyboard search action both store
 * the trimmed text in content and reset pageNum before searching. Refresh and load-more rerun the
 * current mode's fetch after 500 ms.
 */
package com.pelmefen.gobbs.view.impress;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.MapSearchReq;
import com.pelmefen.gobbs.model.result.MapSearch;
import com.pelmefen.gobbs.model.result.SchoolList;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 查找校友和学校页面
 */
@Route(path = "/search/search_activity")
public class SearchFriendActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;


    /**
     * Only the adapter for the current mode is created in loadData; the other stays null.
     */
    private SearchFriendAdapter searchFriendAdapter;
    private SearchSchoolAdapter searchSchoolAdapter;

    /**
     * Friend results. A first page with users replaces this with the response list itself, and
     * later pages replace it the same way.
     */
    private List<UserDto> dataList = new ArrayList<>();
    /**
     * Full school list from the server. The school adapter starts on this same object, and each
     * reload clears and refills it in place rather than replacing it.
     */
    private List<SchoolDto> allSchoolList = new ArrayList<>();
    //当前列表中显示的学校
    private List<SchoolDto> displaySchoolList = allSchoolList;
    /**
     * Reset to 1 by every new search and refresh. A first page with users moves it to 2. It only
     * decides whether a response may update the empty view, and it is not sent in the
     * request.
     */
    private int pageNum = 1;
    /**
     * 1 selects school search. Any other value selects friend search, including the default 0 when
     * the extra is absent.
     */
    public int mType;
    /**
     * Trimmed query from the last search action. It stays empty until then, so a friend-mode
     * refresh before any search sends empty keywords.
     */
    private String content = "";


    /**
     * Passes no page_type extra, so the screen opens in friend-search mode.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SearchFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_search_friend;
    }

    @Override
    protected void init() {
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    protected void loadData() {
        mType = getIntent().getIntExtra("page_type", 0);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        if (mType == 1) {
            // allSchoolList is still empty here and is filled by getAllSchoolNet's response.
            searchSchoolAdapter = new SearchSchoolAdapter(this, allSchoolList);
            rvData.setAdapter(searchSchoolAdapter);
            searchSchoolAdapter.setOnItemClickListener((v, position) -> {
                Intent intent = new Intent();
                // The click reads from displaySchoolList, which is always set to the list last
                // handed to the adapter, so positions line up with what is shown. Each row holds a
                // nested school list: every entry's area name is returned, while id, parent id and
                // full name come from the first entry.
                List<SchoolDto> schoolDtoList = displaySchoolList.get(position).getSchoolList();
                List<String> list = new ArrayList<>();
                for (SchoolDto schoolDto : schoolDtoList) {
                    list.add(schoolDto.getAreaName());
                }
                // The list is an ArrayList, so the cast lets it travel as a Serializable extra.
                intent.putExtra("school_area", (Serializable) list);
                intent.putExtra("school_id", schoolDtoList.get(0).getSchoolID());
                intent.putExtra("school_parent_id", schoolDtoList.get(0).getParentID());
                intent.putExtra("school_name", schoolDtoList.get(0).getFullName());
                // The caller receives code 300 and this intent, then the screen closes.
                setResult(300, intent);
                finish();
            });
            getAllSchoolNet();
        } else {
            // Search responses reassign dataList and hand the same list to the adapter, so the tap
            // handler below reads the same rows that are drawn.
            searchFriendAdapter = new SearchFriendAdapter(this, dataList);
            rvData.setAdapter(searchFriendAdapter);
            searchFriendAdapter.setOnItemClickListener((v, position) -> {
                // Rows whose user id is null or empty do nothing on tap.
                if (!TextUtils.isEmpty(dataList.get(position).getUserID())) {
                    OtherHomePageActivity.actionStart(this, dataList.get(position).getUserID());
                }
            });
        }


    }

    /**
     * 获取搜索学校，得到所有的数据
     */
    private void getAllSchoolNet() {
        // Posts an empty body. On code 200 it refills allSchoolList and drops any name filter.
        // Network errors are only logged, and the current list stays.
        OkHttpUtils
                .postString()
                .url("https://api.campus.example/Api/GetAllSchoolList")
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        Gson gson = new Gson();
                        SchoolList schoolResultList = gson.fromJson(response, SchoolList.class);
                        if (schoolResultList.getCode() == 200) {
                            allSchoolList.clear();
                            allSchoolList.addAll(schoolResultList.getResult());
                            // Resetting displaySchoolList shows every school again, even though
                            // the search text stays in the box.
                            displaySchoolList = allSchoolList;
                            searchSchoolAdapter.setDataList(allSchoolList);
                        }
                    }
                });
    }

    /**
     * 搜索全校的数据
     */
    private void getLocalData() {
        // Case-sensitive substring match on the full name. For example, content "Tech" keeps "Tech
        // Institute" but not "tech college". A new list is built, so allSchoolList keeps every
        // entry for the next search.
        List<SchoolDto> searchSchoolList = new ArrayList<>();
        for (SchoolDto schoolDto : allSchoolList) {
            if (schoolDto.getFullName().contains(content)) {
                searchSchoolList.add(schoolDto);
            }
        }
        displaySchoolList = searchSchoolList;
        searchSchoolAdapter.setDataList(searchSchoolList);

    }

    /**
     * 网络请求
     * 不分页，结果出来什么就是什么
     */
    private void getSearchData() {
        // Both callbacks call hideLoading, so the indicator closes on success and on failure.
        showLoading();
        MapSearchReq mapSearchReq = new MapSearchReq();
        // The user's latitude and longitude come from UserCenter.
        mapSearchReq.setUserID(UserCenter.getInstance().getUserID());
        mapSearchReq.setKeywords(content);
        LatlngDto latlngDto = new LatlngDto();
        latlngDto.setLatitude(UserCenter.getInstance().getLatLng().latitude);
        latlngDto.setLongitude(UserCenter.getInstance().getLatLng().longitude);
        mapSearchReq.setCoordinates(latlngDto);
        OkHttpUtils
                .postString()
                .url("https://api.campus.example/Api/GetSearchList")
                .content(new Gson().toJson(mapSearchReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.d(response);
                        Gson gson = new Gson();
                        MapSearch mapSearch = gson.fromJson(response, MapSearch.class);
                        // Only code 200 with a non-null result reaches the adapter. When the user
                        // list itself is null, the adapter is handed the unchanged dataList and
                        // redraws the current rows.
                        if (mapSearch.getCode() == 200) {
                            MapSearch.ResultBean result = mapSearch.getResult();
                            if (result != null) {
                                List<UserDto> userDtoList = result.getUserList();
                                if (userDtoList != null) {
                                    if (pageNum == 1) {
                                        // On an empty first page, rlEmpty is shown and the list is
                                        // hidden, and dataList keeps its previous rows.
                                        if (userDtoList.size() == 0) {
                                            rlEmpty.setVisibility(View.VISIBLE);
                                            rvData.setVisibility(View.GONE);
                                        } else {
                                            // Moving pageNum to 2 sends later responses to the
                                            // else branch, which leaves the empty view alone.
                                            pageNum++;
                                            dataList = userDtoList;
                                            rlEmpty.setVisibility(View.GONE);
                                            rvData.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // Later pages replace the rows without touching the empty
                                        // view, since the request carries no page number.
                                        pageNum++;
                                        dataList = userDtoList;
                                    }
                                }
                                searchFriendAdapter.setDataList(dataList);
                            }
                        }
                    }
                });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The check uses trimmed text, so input of only spaces keeps the clear icon hidden.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ivDel.setVisibility(View.INVISIBLE);
        } else {
            ivDel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ivBack, R.id.ivDel, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivDel:
                // In school mode the full list is restored. In friend mode the current results
                // stay on screen.
                etSearch.setText("");
                if (mType == 1) {
                    displaySchoolList = allSchoolList;
                    searchSchoolAdapter.setDataList(allSchoolList);
                }
                break;
            case R.id.tvSearch:
                // The check uses untrimmed text, so input of only spaces passes and content
                // becomes "". In school mode, "" is contained in every name, so every school is
                // listed.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtils.INSTANCE.showToast(this, getString(R.string.can_not_be_null));
                } else {
                    content = etSearch.getText().toString().trim();
                    pageNum = 1;
                    if (mType == 1) {
                        getLocalData();
                    } else {
                        getSearchData();
                    }

                }
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                ToastUtils.INSTANCE.showToast(this, getString(R.string.can_not_be_null));
                // false leaves the action unhandled, so the keyboard may treat it as usual.
                return false;
            } else {
                pageNum = 1;
                content = etSearch.getText().toString().trim();
                if (mType == 1) {
                    getLocalData();
                } else {
                    getSearchData();
                }
            }

            // true marks the search action as consumed.
            return true;
        }
        return false;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新试回到第一页
        refreshLayout.getLayout().postDelayed(() -> {
            // Runs 500 ms after the pull.
            pageNum = 1;
            if (mType == 1) {
                getAllSchoolNet();
            } else {
                getSearchData();
            }
            // finishRefresh runs as soon as the request is sent, not when its response arrives.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.resetNoMoreData();
        }, 500);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // School mode refetches the whole list. Friend mode reissues the current query, and the
        // response replaces the shown rows while pageNum is above 1.
        refreshLayout.getLayout().postDelayed(() -> {
            if (mType == 1) {
                getAllSchoolNet();
            } else {
                getSearchData();
            }
            // As with refresh, the load-more indicator closes before the response arrives.
            smartRefreshLayout.finishLoadMore();
        }, 500);
    }


}
