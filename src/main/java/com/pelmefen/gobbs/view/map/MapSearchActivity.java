/*
 * Shows a search screen that finds users and places by keyword near the current user's location,
 * and keeps a tag list of earlier keywords. init wires the adapters and the listeners for text,
 * the keyboard and tags, and loadData fills the history tags from the comma-joined string kept by
 * ProjectSPUtil. A search can start from the search button, the keyboard's search action or a
 * history tag. Each path goes through searchNet, which stores the keyword, refreshes the history
 * and calls getSearchData. getSearchData posts a JSON request and, on code 200, replaces userList
 * and placeList and hands them to the two adapters. The click handlers read those same fields by
 * position.
 */
package com.pelmefen.gobbs.view.map;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.MapSearchReq;
import com.pelmefen.gobbs.model.result.MapSearch;
import com.pelmefen.gobbs.utils.ProjectSPUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.store.MapStoreAdapter;
import com.pelmefen.gobbs.view.store.StoreDetailActivity;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.view.widget.flowLayout.FlowLayout;
import com.pelmefen.gobbs.view.widget.flowLayout.TagAdapter;
import com.pelmefen.gobbs.view.widget.flowLayout.TagFlowLayout;
import com.pelmefen.lib_base.base.BaseClickListener;
import com.pelmefen.lib_base.utils.InputUtil;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class MapSearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener,
        TagFlowLayout.OnTagClickListener {


    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tagFlowHistory)
    TagFlowLayout tagFlowHistory;
    @BindView(R.id.llSearchHistory)
    LinearLayout llSearchHistory;
    @BindView(R.id.rlv_store)
    RecyclerView rlvSearchStore;
    @BindView(R.id.rvSearchUser)
    RecyclerView rvSearchUser;
    @BindView(R.id.tvUserTitle)
    TextView tvUserTitle;
    @BindView(R.id.tvPlaceTitle)
    TextView tvPlaceTitle;

    private MapUserAdapter mUserAdapter;
    private MapStoreAdapter mStoreAdapter;

    /**
     * Replaced as a whole by each successful search, so the adapters and click handlers must read
     * these fields rather than keep an older reference.
     */
    private List<UserDto> userList = new ArrayList<>();
    private List<PlaceDto> placeList = new ArrayList<>();
    private TagAdapter historyAdapter;
    /**
     * Holds the keywords in tag order, so a tag's position indexes straight into it; it is
     * reassigned whenever the stored history is read.
     */
    private List<String> historyList = new ArrayList<>();

    @Override
    protected int bindLayout() {
        return R.layout.activity_map_search;
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MapSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Starts the tag layout with no tags; loadData or searchNet supplies the real list through
        // setDatas.
        String[] mVals = new String[]{};
        historyAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflates against tagFlowHistory so the item layout's params apply, but with
                // attachToRoot false because TagFlowLayout adds the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_history, tagFlowHistory, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowHistory.setAdapter(historyAdapter);

        rlvSearchStore.setLayoutManager(new LinearLayoutManager(this));
        mStoreAdapter = new MapStoreAdapter(this, placeList);
        rlvSearchStore.setAdapter(mStoreAdapter);

        rvSearchUser.setLayoutManager(new LinearLayoutManager(this));
        mUserAdapter = new MapUserAdapter(this, userList);
        rvSearchUser.setAdapter(mUserAdapter);

        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
        tagFlowHistory.setOnTagClickListener(this);

        mStoreAdapter.setBaseClickListener(new BaseClickListener() {
            @Override
            public void onClick(int position) {
                // placeList is read when the row is clicked, and after a search it is the same
                // list the adapter shows, so positions line up.
                StoreDetailActivity.actionStart(MapSearchActivity.this, placeList.get(position).getPlaceID());
            }
        });

        mUserAdapter.setBaseClickListener(position -> {
            // The other user's page opens only when the list has rows and the clicked user has a
            // non-empty ID.
            if (userList != null && userList.size() > 0 && !TextUtils.isEmpty(userList.get(position).getUserID())) {
                OtherHomePageActivity.actionStart(MapSearchActivity.this, userList.get(position).getUserID());
            }
        });
    }

    @Override
    protected void loadData() {
        // History is one comma-joined string, e.g. "coffee,park" becomes the two tags "coffee" and
        // "park"; an empty or missing value hides the whole panel.
        String search = ProjectSPUtil.getSearchHistory(this);
        if (TextUtils.isEmpty(search)) {

            llSearchHistory.setVisibility(View.GONE);
        } else {
            // Arrays.asList gives a fixed-size list backed by the split array, so later code
            // replaces historyList rather than adding to it.
            historyList = Arrays.asList(search.split(","));
            historyAdapter.setDatas(historyList);
            llSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loading state first, and each callback below hides it again, whether the request
     * fails or succeeds.
     */
    private void getSearchData(String keywords) {
        showLoading();
        MapSearchReq req = new MapSearchReq();
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setKeywords(keywords);
        LatlngDto latlng = new LatlngDto();
        // Coordinates come from the location held by UserCenter, so results are tied to the user's
        // last known position rather than to the keyword alone.
        latlng.setLatitude(UserCenter.getInstance().getLatLng().latitude);
        latlng.setLongitude(UserCenter.getInstance().getLatLng().longitude);
        req.setCoordinates(latlng);
        // The request object is serialized with Gson and sent as a UTF-8 JSON body.
        OkHttpUtils.postString()
                .url("https://api.app.example/App/GetSearchList")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        // Failures are only logged, and the previous results stay on screen.
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.d(response);
                        MapSearch result = new Gson().fromJson(response, MapSearch.class);
                        // Any code other than 200 leaves the current lists and sections as they
                        // were.
                        if (result.getCode() == 200) {
                            userList = result.getResult().getUserList();
                            placeList = result.getResult().getPlaceList();
                            // The adapters always take the new lists, so an empty result clears the
                            // rows of an earlier search. Each section is shown only when it has
                            // results. An empty list does not hide a section shown by an earlier search.
                            mStoreAdapter.setDataList(placeList);
                            mUserAdapter.setDataList(userList);
                            if (placeList.size() > 0) {
                                tvPlaceTitle.setVisibility(View.VISIBLE);
                                rlvSearchStore.setVisibility(View.VISIBLE);
                            }
                            if (userList.size() > 0) {
                                tvUserTitle.setVisibility(View.VISIBLE);
                                rvSearchUser.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

    }

    @OnClick({R.id.ivBack, R.id.ivDel, R.id.tvSearch})
    public void clickView(View view) {
        // ivBack, ivDel and tvSearch all arrive here and are told apart by view ID.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivDel:
                // Clearing the text fires afterTextChanged, which then hides ivDel.
                etSearch.setText("");
                break;
            case R.id.tvSearch:
                // Input is trimmed, so whitespace-only input counts as empty and only shows the
                // toast.
                String keywords = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    ToastUtils.INSTANCE.showToast(this, getString(R.string.can_not_be_null));
                    return;
                }
                searchNet(keywords);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE keeps ivDel's space in the layout, so the search field does not shift as the
        // icon appears and disappears.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ivDel.setVisibility(View.INVISIBLE);
        } else {
            ivDel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by all three ways of starting a search: it hides the keyboard, stores the keyword,
     * reloads the history, then requests results.
     */
    private void searchNet(String keywords) {
        InputUtil.INSTANCE.hideKeyBoard(MapSearchActivity.this);
        // The stored string is read back after adding, so the tags reflect whatever ProjectSPUtil
        // kept, including the new keyword.
        ProjectSPUtil.addSearchHistory(MapSearchActivity.this, keywords);
        String search = ProjectSPUtil.getSearchHistory(MapSearchActivity.this);
        if(!TextUtils.isEmpty(search)){
            historyList = Arrays.asList(search.split(","));
            historyAdapter.setDatas(historyList);
            llSearchHistory.setVisibility(View.VISIBLE);
        }
        // Whatever the branch above did, the history panel ends up hidden before the request
        // starts.
        llSearchHistory.setVisibility(View.GONE);
        getSearchData(keywords);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH with non-empty text counts as handled; returning false for other
        // actions and for empty input leaves them to the default editor handling.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keywords = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keywords)) {
                ToastUtils.INSTANCE.showToast(MapSearchActivity.this, getString(R.string.can_not_be_null));
                return false;
            }
            searchNet(keywords);
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The position indexes historyList, the same list last passed to historyAdapter, so the
        // clicked tag and its keyword match.
        searchNet(historyList.get(position));
        return true;
    }
}
