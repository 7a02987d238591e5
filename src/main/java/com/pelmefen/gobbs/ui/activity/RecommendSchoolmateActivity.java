/*
 * Lists schoolmates who share the signed-in user's school, enrollment year and department, lets
 * the user tick each one, and shows how many are ticked. getListNet reads the user from
 * UserCenter, posts a JSON request, and on code 200 replaces dataList with entries that all start
 * ticked. A row toggle and the select-all/cancel button both flip choose flags in dataList, hand
 * the list back to the adapter and call calChoose. calChoose recounts the ticks, restyles both
 * buttons and sets isAllChoose, which decides which way the all button goes next. The count button
 * closes several activities by name, opens MainActivity and finishes this screen.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.GetGradeFriendRequest;
import com.pelmefen.gobbs.bean.response.GetGradeFriendResponse;
import com.pelmefen.gobbs.bean.response.GetUserInfoResponse;
import com.pelmefen.gobbs.ui.adapter.RecommendSchoolmateAdapter;
import com.pelmefen.gobbs.utils.ActivityManagerUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class RecommendSchoolmateActivity extends BaseActivity {

    /**
     * Entries shown by the adapter; their choose flags are the only record of what is selected.
     * The response replaces this reference, so it is passed back to the adapter after each change.
     */
    private List<GetGradeFriendResponse.ResultBean> dataList = new ArrayList<>();

    @BindView(R.id.schoolmates_toolbar)
    MaterialToolbar materialToolbar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tvAllChoose)
    TextView tvAllChoose;
    @BindView(R.id.tvAllChooseNum)
    TextView tvAllChooseNum;
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;

    private RecommendSchoolmateAdapter schoolmateAdapter;
    /**
     * Written only by calChoose and read by the all button: true means the next press clears every
     * tick.
     */
    private boolean isAllChoose = false;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RecommendSchoolmateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_recommend_schoolmate;
    }

    @Override
    protected void init() {
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(this));
        schoolmateAdapter = new RecommendSchoolmateAdapter(this, dataList);
        rvData.setAdapter(schoolmateAdapter);
        schoolmateAdapter.setOnItemClickListener(new RecommendSchoolmateAdapter.OnItemClickListener() {
            @Override
            public void onChooseClick(View view, int i) {
                // Only index i matches, so the net effect is toggling entry i.
                for (int j = 0; j < dataList.size(); j++) {
                    if (j == i) {
                        dataList.get(j).setChoose(!dataList.get(j).isChoose());
                    }
                }
                schoolmateAdapter.setDataList(dataList);
                // Recounts after each toggle so the all button and the count label follow
                // single-row changes.
                calChoose();
            }

            @Override
            public void onItemClick(View view, int i) {

            }
        });
    }

    @Override
    protected void loadData() {
        getListNet();
    }

    //获取校友数据
    private void getListNet() {
        // If UserCenter holds no user info, the request is skipped and the list, empty view and
        // count button keep their initial state, because calChoose never runs.
        showLoading();
        GetUserInfoResponse.ResultBean resultBean = UserCenter.getInstance().getUserInfo();
        if (resultBean == null) {
            hideLoading();
            return;
        }
        GetGradeFriendRequest getGradeFriendRequest = new GetGradeFriendRequest();
        // Skip is fixed at 0 and no count is set, so the whole list comes from this one request
        // and there is no paging.
        getGradeFriendRequest.setSkip(0);
        getGradeFriendRequest.setUserID(UserCenter.getInstance().getUserID());
        getGradeFriendRequest.setSchoolID(resultBean.getSchool().getSchoolID());
        getGradeFriendRequest.setEnrollmentYear(resultBean.getEnrollmentYear());
        getGradeFriendRequest.setDepartment(resultBean.getDepartment());
        OkHttpUtils.postString().url("https://api.server.example/Api/GetGradeFriendList").content(new Gson().toJson(getGradeFriendRequest)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                hideLoading();
                Logger.json(e.getMessage());
            }

            @Override
            public void onResponse(String s, int i) {
                hideLoading();
                Logger.json(s);
                GetGradeFriendResponse getGradeFriendResponse = new Gson().fromJson(s, GetGradeFriendResponse.class);
                if (getGradeFriendResponse.getCode() == 200) {
                    dataList = getGradeFriendResponse.getResult();
                    // Every schoolmate starts ticked, so after a load calChoose finds all chosen
                    // and the all button offers to cancel.
                    for (GetGradeFriendResponse.ResultBean resultBean : dataList) {
                        resultBean.setChoose(true);
                    }
                    // The empty view replaces the list when nothing comes back; the adapter is
                    // then left holding its earlier list.
                    if (dataList.size() == 0) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvData.setVisibility(View.GONE);
                    } else {
                        rlEmpty.setVisibility(View.GONE);
                        rvData.setVisibility(View.VISIBLE);
                        schoolmateAdapter.setDataList(dataList);
                    }
                    // Runs for empty results too. With zero entries, cho 0 equals size 0, so
                    // isAllChoose becomes true while the count button is grey.
                    calChoose();
                }
            }
        });
    }

    /**
     * Example: 5 entries with 3 ticked gives cho 3, not 5, so isAllChoose is false, the all button
     * shows the select-all text in the theme color, and the count button gets bg_btn with white
     * text and a label that embeds 3.
     */
    private void calChoose() {
        int cho = 0;
        for (GetGradeFriendResponse.ResultBean resultBean : dataList) {
            if (resultBean.isChoose()) {
                cho++;
            }
        }
        // An empty list counts as all chosen, because 0 == 0.
        if (cho == dataList.size()) {
            isAllChoose = true;
            tvAllChoose.setText(getString(R.string.cancel_select));
            tvAllChoose.setTextColor(getResources().getColor(R.color.text_9));
        } else {
            isAllChoose = false;
            tvAllChoose.setText(getString(R.string.all_select));
            tvAllChoose.setTextColor(getResources().getColor(R.color.theme_color));
        }
        // The count button is greyed only when nothing is ticked; its look does not depend on
        // isAllChoose.
        if (cho == 0) {
            tvAllChooseNum.setBackground(getResources().getDrawable(R.drawable.bg_recommend_schoolmate_gray));
            tvAllChooseNum.setTextColor(getResources().getColor(R.color.text_9));
        } else {
            tvAllChooseNum.setBackground(getResources().getDrawable(R.drawable.bg_btn));
            tvAllChooseNum.setTextColor(getResources().getColor(R.color.white));
        }
        // The count is inserted into a literal string rather than a string resource.
        tvAllChooseNum.setText("已选（" + cho + "个）走么GO");
    }

    /**
     * Both buttons are routed here by the binding class, and the view ID picks the action.
     */
    @OnClick({R.id.tvAllChoose, R.id.tvAllChooseNum})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.tvAllChoose:
                // isAllChoose comes from the last calChoose, so it reflects the list as displayed;
                // every flag is then set to the opposite and calChoose runs again to flip the
                // button back.
                if (isAllChoose) {
                    for (GetGradeFriendResponse.ResultBean resultBean : dataList) {
                        resultBean.setChoose(false);
                    }
                    schoolmateAdapter.setDataList(dataList);
                    calChoose();
                } else {
                    for (GetGradeFriendResponse.ResultBean resultBean : dataList) {
                        resultBean.setChoose(true);
                    }
                    schoolmateAdapter.setDataList(dataList);
                    calChoose();
                }
                break;
            // Closes each listed activity through ActivityManagerUtil by its class-name string,
            // then starts MainActivity and finishes this screen.
            case R.id.tvAllChooseNum:
                //选择好友后跳转
                //关闭页面
                ActivityManagerUtil.closeActivityByName("com.jm.gobbs.ui.activity.LoginActivity");
                ActivityManagerUtil.closeActivityByName("com.jm.gobbs.ui.activity.PersonInfoActivity");
                ActivityManagerUtil.closeActivityByName("com.jm.gobbs.ui.activity.EditInfoActivity");
                ActivityManagerUtil.closeActivityByName("com.jm.gobbs.ui.activity.AuthListActivity");
                MainActivity.actionStart(this);
                finish();
                break;
        }
    }
}
