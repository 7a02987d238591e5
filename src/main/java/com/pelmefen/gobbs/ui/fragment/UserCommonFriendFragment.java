/*
 * Lists the friends the current user has in common with another user, whose ID arrives in the
 * fragment arguments under "userID", ten per page, with load-more and a tap that opens the
 * friend's profile. initView reads the arguments and builds the adapter that setListener then
 * uses, and initData requests the first page. getListNet shares dataList, pageNum and the loading
 * flag with the listeners: page 1 replaces the list and toggles the empty view, later pages
 * append, and each successful response sets the title from the total count and advances pageNum.
 * initView turns off pull-to-refresh, so further pages come only from load-more.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.bean.request.GetCommonFriendRequest;
import com.pelmefen.gobbs.bean.response.GetCommonFriendResponse;
import com.pelmefen.gobbs.ui.activity.UserActivity;
import com.pelmefen.gobbs.ui.adapter.UserCommonFriendAdapter;
import com.pelmefen.gobbs.utils.UserCenter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class UserCommonFriendFragment extends BaseLazyFragment {


    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvFriendTitle)
    TextView tvFriendTitle;

    private UserCommonFriendAdapter friendAdapter;

    private List<GetCommonFriendResponse.ResultBean.DataListBean> dataList = new ArrayList<>();
    private int pageNum = 1;
    /**
     * True from the moment a request is sent until its success or error callback runs; load-more
     * does not start another request while it is set.
     */
    private boolean loading;

    /**
     * ID of the user whose common friends are shown; it stays null when there are no arguments and
     * becomes "" when the key is missing.
     */
    private String userID;



    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getListNet();
                        smartRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps page requests from overlapping, since two requests sent together
                        // would use the same pageNum and append the same page twice.
                        if (!loading) {
                            getListNet();
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });

        friendAdapter.setOnItemClickListener(new UserCommonFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Opens the tapped friend's profile, indexing dataList by adapter position.
                UserActivity.actionStart(getContext(), dataList.get(position).getUserID());
            }
        });
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            userID = arguments.getString("userID", "");
        }
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));

        friendAdapter = new UserCommonFriendAdapter(getContext(), dataList);
        rvData.setAdapter(friendAdapter);


        // A pull gesture no longer starts the refresh listener registered in setListener; only
        // load-more stays active.
        smartRefreshLayout.setEnableRefresh(false);

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_user_common_friend, null);
    }

    @Override
    public void initData() {
        getListNet();
    }


    /**
     * 获取列表
     */
    private void getListNet() {

        // Set before the request goes out, so a load-more that arrives in the meantime does not
        // send a second one.
        loading = true;
        GetCommonFriendRequest commonFriendRequest = new GetCommonFriendRequest();
        // UserID is the viewer and PersonID the user whose profile is shown; page 2 skips 10.
        commonFriendRequest.setSkip((pageNum - 1) * 10);
        commonFriendRequest.setCount(10);
        commonFriendRequest.setUserID(UserCenter.getInstance().getUserID());
        commonFriendRequest.setPersonID(userID);
        OkHttpUtils.postString().url("https://api.service.example/Service/GetMutualFriendList")
                .content(new Gson().toJson(commonFriendRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cleared on failure too, so load-more can try again; pageNum is
                        // unchanged, so the retry asks for the same page.
                        loading = false;
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        loading = false;
                        Logger.d(response);

                        GetCommonFriendResponse commonFriendResponse = new Gson().fromJson(response, GetCommonFriendResponse.class);

                        if (commonFriendResponse.getCode() == 200) {
                            // Uses the server's total count rather than the number of items
                            // loaded, for example 37 while only 10 are shown.
                            tvFriendTitle.setText(commonFriendResponse.getResult().getTotalCount() + "个共同好友");
                            if (pageNum == 1) {
                                // The empty view is toggled only on page 1, so an empty later page
                                // leaves the loaded friends on screen.
                                dataList = commonFriendResponse.getResult().getDataList();
                                if (dataList.size() == 0) {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    rvData.setVisibility(View.GONE);
                                } else {
                                    rlEmpty.setVisibility(View.GONE);
                                    rvData.setVisibility(View.VISIBLE);
                                }

                            } else {
                                dataList.addAll(commonFriendResponse.getResult().getDataList());
                            }
                            friendAdapter.setDataList(dataList);

                            // Advanced only on code 200, after the adapter has been given the new
                            // list.
                            pageNum++;
                        } else {
                            Logger.d(commonFriendResponse.getMessage());
                        }
                    }
                });
    }

}
