/*
 * Searches users by name through NIM's UserService, shows the matching accounts and opens a
 * one-to-one chat when one is tapped. A search starts from the keyboard search key or the search
 * button; either way the trimmed text is stored in search and search() is called. The NIM callback
 * ignores results for an older keyword, creates one row per returned account id, and then asks the
 * server for each account's full user info; each answer replaces the row with the same id. The
 * delete icon clears the text and is shown only while non-blank text is present.
 */
package com.pelmefen.gobbs.ui.activity;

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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.response.ByYXIDGetUserInfoResponse;
import com.pelmefen.gobbs.bean.response.SearchFriendResponse;
import com.pelmefen.gobbs.ui.adapter.ChatSearchFriendAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索聊天页面
 */

public class ChatSearchActivity extends BaseActivity {
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    /**
     * The most recent trimmed query; the NIM callback compares it against its own keyword to throw
     * away stale results.
     */
    private String search;
    /**
     * Rows start out holding only a NIM account id and are replaced by full user info as the
     * server answers arrive.
     */
    private List<SearchFriendResponse.ResultBean> dataList = new ArrayList<>();
    private ChatSearchFriendAdapter friendAdapter;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ChatSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_chat_search;
    }

    @Override
    protected void init() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter = new ChatSearchFriendAdapter(this, dataList);
        rvData.setAdapter(friendAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trim means text made only of spaces counts as empty and hides the delete
                // icon.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivDel.setVisibility(View.INVISIBLE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so they get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是搜索键
                    // Empty or whitespace-only text is rejected; the check uses the trimmed text
                    // that is searched.
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        Toast.makeText(ChatSearchActivity.this, getString(R.string.input_search_content), Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        search = etSearch.getText().toString().trim();
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
        friendAdapter.setOnItemClickListener(new ChatSearchFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Every row has a NIM account id from the moment it is created, so a tap works
                // before the server details arrive.
                NimUIKit.startP2PSession(ChatSearchActivity.this, dataList.get(position).getYunXinID());
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Clears the rows before querying NIM and tells the adapter at once.
     */
    private void search() {
        dataList.clear();
        friendAdapter.setDataList(dataList);
        // Captures the keyword for this request. Example: searching "a" and then "ab" sets search
        // to "ab", so when the "a" result arrives, its keyword no longer matches and it is
        // dropped.
        final String keyword = search;
        // 按关键字搜索用户
        NIMClient.getService(UserService.class).searchAccountByName(search).setCallback(new RequestCallbackWrapper<List<String>>() {
            @Override
            public void onResult(int code, List<String> yxids, Throwable exception) {
                if (!keyword.equals(search)) {
                    return;
                }
                // Code 200 marks success; any other code shows the failure toast.
                if (code == 200) {
                    // Rebuilds the list from scratch so that it holds exactly the ids in this
                    // result.
                    dataList.clear();
                    for (String s : yxids) {
                        SearchFriendResponse.ResultBean resultBean = new SearchFriendResponse.ResultBean();
                        resultBean.setYunXinID(s);
                        dataList.add(resultBean);
                    }
                    friendAdapter.setDataList(dataList);

                    // Sends one request per id; answers can come back in any order, and each one
                    // updates only its own row by id.
                    for (SearchFriendResponse.ResultBean resultBean : dataList) {
                        getUserID(resultBean.getYunXinID());
                    }

                    // An empty result leaves the list empty and shows a no-results toast.
                    if (dataList.size() == 0) {
                        Toast.makeText(ChatSearchActivity.this, getString(R.string.search_no_result), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(ChatSearchActivity.this, getString(R.string.search_fail), Toast.LENGTH_SHORT).show();
                }

                // A non-null exception shows the failure toast whatever the code was.
                if (exception != null) {
                    Toast.makeText(ChatSearchActivity.this, getString(R.string.search_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Fetches the server's user info for one NIM account id and puts it in place of every row that
     * has that id.
     */
    private void getUserID(String yxid) {
        String url = "https://api.app.example/Api/GetUserInfoByYXID?yunXinID=" + yxid;

        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        ByYXIDGetUserInfoResponse byYXIDGetUserInfoResponse = new Gson().fromJson(response, ByYXIDGetUserInfoResponse.class);

                        if (byYXIDGetUserInfoResponse.getCode() == 200) {

                            // Every row with a matching id is replaced, so duplicate ids all get
                            // the same bean; an answer for an id that is no longer listed changes
                            // nothing.
                            for (int i = 0; i < dataList.size(); i++) {
                                if (byYXIDGetUserInfoResponse.getResult().getYunXinID().equals(dataList.get(i).getYunXinID())) {
                                    dataList.set(i, byYXIDGetUserInfoResponse.getResult());
                                }
                            }
                            friendAdapter.setDataList(dataList);

                        } else {
                            Logger.d(byYXIDGetUserInfoResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Handles the back, search and delete clicks.
     */
    @OnClick({R.id.ivBack, R.id.tvSearch, R.id.ivDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                // Uses the same blank-text check as the keyboard search key before searching.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    Toast.makeText(ChatSearchActivity.this, getString(R.string.input_search_content), Toast.LENGTH_SHORT).show();
                } else {
                    search = etSearch.getText().toString().trim();
                    search();
                }
                break;
            case R.id.ivDel:
                // Clearing the text hides the delete icon through the text watcher, but the
                // current results stay listed.
                etSearch.setText("");
                break;
        }
    }
}
