/*
 * Runs a keyword search over places and users and shows the saved search history as tappable tags.
 * A keyword can come from the keyboard search action, the search button or a history tag, and each
 * goes through search(). search() stores the keyword in history, hides the history panel, shows
 * the result panel and posts the request in getSearchNet(). The response fills placeList and
 * userList, which back the two RecyclerView adapters, and each section is hidden when its list is
 * empty. Tapping a place whose type is 3 builds a LocationDto and opens the location detail
 * screen.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.MapSearchRequest;
import com.pelmefen.gobbs.bean.response.MapSearchResponse;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.gobbs.ui.adapter.MapStoreAdapter;
import com.pelmefen.gobbs.ui.adapter.MapUserAdapter;
import com.pelmefen.lib_base.utils.InputUtil;
import com.pelmefen.gobbs.utils.ProjectSPUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.flowLayout.FlowLayout;
import com.pelmefen.gobbs.widget.flowLayout.TagAdapter;
import com.pelmefen.gobbs.widget.flowLayout.TagFlowLayout;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 搜索
 */
public class MapSearchActivity extends BaseActivity {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.tagFlowHistory)
    TagFlowLayout tagFlowHistory;
    @BindView(R.id.llSearchHistory)
    LinearLayout llSearchHistory;
    @BindView(R.id.llSearchResult)
    LinearLayout llSearchResult;
    @BindView(R.id.rvSearchPlace)
    RecyclerView rvSearchPlace;
    @BindView(R.id.rvSearchUser)
    RecyclerView rvSearchUser;
    @BindView(R.id.tvPlaceTitle)
    TextView tvPlaceTitle;
    @BindView(R.id.tvUserTitle)
    TextView tvUserTitle;

    /**
     * Hold the current search results. getSearchNet() replaces both references with the response
     * lists, so the place click handler indexes the same list it last handed to the place adapter.
     */
    private List<MapSearchResponse.ResultBean.UserListBean> userList = new ArrayList<>();
    private List<MapSearchResponse.ResultBean.PlaceListBean> placeList = new ArrayList<>();
    /**
     * Filled by splitting the saved history string on commas. Tag clicks look keywords up here by
     * position, so it must be replaced together with the tag adapter's data.
     */
    private List<String> historyList = new ArrayList<>();
    private TagAdapter historyAdapter;
    private MapStoreAdapter resultStoreAdapter;
    private MapUserAdapter mapUserAdapter;

    /**
     * Starts this screen from any Context with no extras, so it always opens with an empty search
     * box.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MapSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_map_search;
    }

    @Override
    protected void init() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        historyAdapter = new TagAdapter<String>(new String[]{}) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with the flow layout as parent but attachToRoot false gives the tag
                // matching layout params while leaving it to the flow layout to add the view.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_history, tagFlowHistory, false);
                tv.setText(s);
                return tv;
            }
        };

        tagFlowHistory.setAdapter(historyAdapter);

        rvSearchPlace.setLayoutManager(new LinearLayoutManager(this));
        resultStoreAdapter = new MapStoreAdapter(this, placeList);
        rvSearchPlace.setAdapter(resultStoreAdapter);

        rvSearchUser.setLayoutManager(new LinearLayoutManager(this));
        mapUserAdapter = new MapUserAdapter(this, userList);
        rvSearchUser.setAdapter(mapUserAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so input of only spaces such as "  " counts as empty. The
                // delete icon then goes INVISIBLE, which unlike GONE keeps its space in the row.
                String content = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ivDel.setVisibility(View.INVISIBLE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // or for an empty keyword leaves the event to default handling, while true marks
                // it consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        Toast.makeText(MapSearchActivity.this, getString(R.string.input_search_content), Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    search(keyword);
                    return true;
                }
                return false;
            }
        });

        tagFlowHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position comes from the tag adapter, so it matches only while historyList
                // holds the same list last passed to setDatas.
                String keyword = historyList.get(position);
                search(keyword);
                return true;
            }
        });

        resultStoreAdapter.setOnItemClickListener(new MapStoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only places with type 3 open the detail screen; taps on any other place type do
                // nothing.
                if (placeList.get(position).getPlaceType() == 3) {
                    MapSearchResponse.ResultBean.PlaceListBean bean = placeList.get(position);

                    // Copies coordinates, description, name, id, type and visibility settings from
                    // the search result into the DTO the detail screen takes.
                    LocationDto dto = new LocationDto();

                    LocationDto.LocatAdressBean adressBean = new LocationDto.LocatAdressBean();
                    adressBean.setLatitude(bean.getCoordinates().getLatitude());
                    adressBean.setLongitude(bean.getCoordinates().getLongitude());

                    dto.setLocatAdress(adressBean);
                    dto.setDescribe(bean.getDescribe());
                    dto.setRemark(bean.getPlaceName());
                    dto.setPlaceID(bean.getPlaceID());
                    dto.setType(bean.getPlaceType());
                    dto.setVisibleList(bean.getVisibleList());
                    dto.setVisibleType(bean.getVisibleType());

                    LocationDetailActivity.actionStart(MapSearchActivity.this, dto);
                }
            }
        });
    }

    /**
     * Shared path for all three search triggers. Every caller has already rejected an empty
     * keyword.
     */
    private void search(String keyword) {
        //隐藏键盘
        InputUtil.hideKeyBoard(MapSearchActivity.this);
        //保存历史记录
        ProjectSPUtil.addSearchHistory(MapSearchActivity.this, keyword);

        // Reloads the history after saving so the tags include the keyword just searched. A stored
        // "park,cafe" is split into the two tags park and cafe.
        String historyStr = ProjectSPUtil.getSearchHistory(MapSearchActivity.this);
        if (!TextUtils.isEmpty(historyStr)) {
            historyList = Arrays.asList(historyStr.split(","));
            historyAdapter.setDatas(historyList);
            llSearchHistory.setVisibility(View.VISIBLE);
        }

        // Whatever the block above set, the history panel ends hidden and the result panel is
        // shown before the request starts.
        llSearchHistory.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        getSearchNet(keyword);
    }

    /**
     * Handles the back, clear and search-button taps routed here by the view binding. Clearing the
     * text fires the TextWatcher, which then hides the delete icon.
     */
    @OnClick({R.id.ivBack, R.id.ivDel, R.id.tvSearch})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivDel:
                etSearch.setText("");
                break;
            case R.id.tvSearch:
                String keyword = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(MapSearchActivity.this, getString(R.string.input_search_content), Toast.LENGTH_SHORT).show();
                    return;
                }

                search(keyword);
                break;
        }
    }

    @Override
    protected void loadData() {
        String historyStr = ProjectSPUtil.getSearchHistory(MapSearchActivity.this);
        if (TextUtils.isEmpty(historyStr)) {
            llSearchHistory.setVisibility(View.GONE);
        } else {
            historyList = Arrays.asList(historyStr.split(","));
            historyAdapter.setDatas(historyList);
            llSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the keyword, the user id and the user's current position as JSON, then fills the
     * result sections from the reply. The loading indicator shown here is hidden in both the error
     * callback and the response callback.
     */
    private void getSearchNet(String keyword) {
        showLoading();
        MapSearchRequest searchRequest = new MapSearchRequest();
        searchRequest.setUserID(UserCenter.getInstance().getUserID());
        searchRequest.setKeywords(keyword);
        // The coordinates bean is built with longitude first and latitude second, the order its
        // constructor is called with here.
        searchRequest.setCoordinates(new MapSearchRequest.CoordinatesBean(UserCenter.getInstance().getLatLng().longitude, UserCenter.getInstance().getLatLng().latitude));

        OkHttpUtils.postString()
                .url("https://api.backend.example/Service/GetSearchList")
                .content(new Gson().toJson(searchRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        MapSearchResponse searchResponse = new Gson().fromJson(response, MapSearchResponse.class);
                        // Only a code of 200 updates the lists. Any other code leaves the previous
                        // results and section visibility unchanged.
                        if (searchResponse.getCode() == 200) {
                            userList = searchResponse.getResult().getUserList();
                            placeList = searchResponse.getResult().getPlaceList();

                            // An empty section is hidden without updating its adapter. Rows from
                            // an earlier search therefore stay in that adapter but are not
                            // visible.
                            if (placeList.size() == 0) {
                                tvPlaceTitle.setVisibility(View.GONE);
                                rvSearchPlace.setVisibility(View.GONE);
                            } else {
                                tvPlaceTitle.setVisibility(View.VISIBLE);
                                rvSearchPlace.setVisibility(View.VISIBLE);

                                resultStoreAdapter.setDataList(placeList);
                            }

                            if (userList.size() == 0) {
                                tvUserTitle.setVisibility(View.GONE);
                                rvSearchUser.setVisibility(View.GONE);
                            } else {
                                tvUserTitle.setVisibility(View.VISIBLE);
                                rvSearchUser.setVisibility(View.VISIBLE);

                                mapUserAdapter.setDataList(userList);
                            }
                        }
                    }
                });
    }
}
