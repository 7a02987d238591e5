/*
 * Collects a new user's name, school, enrollment year and college, then hands them on to
 * EditInfoActivity in a SetUserInfoRequest. loadData creates that request and starts a POST that
 * fills allSchoolList. The school popup is built lazily from that list, and the year comes from a
 * year-only picker built in init. The three views bound to clickView route taps to the popup, the
 * picker or check(). check() validates the fields in a fixed order and, only when all pass, copies
 * them into the request and starts the next screen.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.SetUserInfoRequest;
import com.pelmefen.gobbs.bean.response.GetAllSchoolResponse;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.ui.popup.ChooseSchoolPopView;
import com.pelmefen.lib_base.utils.InputUtil;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.person_info_toolbar)
    MaterialToolbar materialToolbar;

    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;

    @BindView(R.id.tvSchoolTime)
    TextView tvSchoolTime;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etCollegeName)
    EditText etCollegeName;

    /**
     * Year taken from the picker; 0 means no year chosen yet, which check() rejects.
     */
    private int chooseTime;
    private TimePickerView pvTime;
    /**
     * Cached school popup; set back to null whenever a new school list arrives so the next tap
     * rebuilds it.
     */
    private ChooseSchoolPopView chooseSchoolPopView;

    /**
     * Stays null until the user confirms a valid index in the popup; check() refuses to continue
     * while it is null.
     */
    private SchoolDto chooseSchoolBean;
    /**
     * Starts empty, so a popup opened before the school list loads shows no names and its confirm
     * only dismisses.
     */
    private List<SchoolDto> allSchoolList = new ArrayList<>();

    /**
     * Created in loadData and filled by check(); the same instance is reused on each successful
     * check.
     */
    private SetUserInfoRequest setUserInfoRequest;

    /**
     * Puts no extras, so the "phone" read in loadData is null when the screen is opened this way.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context,PersonInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void init() {
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initTimePicker();
    }

    @Override
    protected void loadData() {
        setUserInfoRequest = new SetUserInfoRequest();
        String phone = getIntent().getStringExtra("phone");
        setUserInfoRequest.setMobilePhone(phone);

        //加载学校
        getAllSchoolNet();
    }

    /**
     * Shows the loading view, posts with an empty JSON body, and hides the loading view in both
     * callbacks.
     */
    private void getAllSchoolNet() {
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://api.campus.example/Campus/GetAllSchoolList")
                .content("")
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
                        // Only a code of 200 replaces the list; any other code leaves both the
                        // list and the cached popup unchanged.
                        GetAllSchoolResponse schoolResponse = new Gson().fromJson(response, GetAllSchoolResponse.class);
                        if (schoolResponse.getCode() == 200) {
                            allSchoolList = schoolResponse.getResult();
                            // Dropping the popup forces the next tap to rebuild its names from the
                            // new list.
                            chooseSchoolPopView = null;
                        }
                    }
                });

    }

    /**
     * The picker opens on the current date and allows dates from 1 Jan 1949 up to now, but shows
     * only the year column.
     */
    private void initTimePicker() {

        //选中当前时间
        Calendar selectedDate = Calendar.getInstance();

        //设置时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January.
        startDate.set(1949, 0, 1);
        Calendar endDate = Calendar.getInstance();

        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Only the year is kept; for example, confirming any date in 2018 sets chooseTime
                // to 2018 and shows "2018年".
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                chooseTime = calendar.get(Calendar.YEAR);
                tvSchoolTime.setText(chooseTime + "年");
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.view_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tvSure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the current wheel value, so
                                // it must run before dismiss closes the picker.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(getResources().getColor(R.color.bg_gray))
                .build();
    }

    @OnClick({R.id.tvSchoolName, R.id.tvSchoolTime, R.id.tvNext})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tvSchoolName:
                // The keyboard is hidden first so it does not cover the popup.
                InputUtil.hideKeyBoard(this);
                // The popup is built on the first tap and again after a new school list arrives,
                // so its names always match the list it was built from.
                if (chooseSchoolPopView == null) {
                    final List<SchoolDto> shownSchools = allSchoolList;
                    List<String> schoolList = new ArrayList<>();
                    for (SchoolDto schoolBean : shownSchools) {
                        // The display name is the full name followed directly by the area name
                        // with no separator, e.g. "A" and "B" give "AB".
                        String name = schoolBean.getFullName() + schoolBean.getAreaName();
                        schoolList.add(name);
                    }
                    final ChooseSchoolPopView popView = new ChooseSchoolPopView(this, schoolList);
                    chooseSchoolPopView = popView;
                    popView.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int chooseIndex = popView.getChooseIndex();
                            // The chosen index is used against the list the names were built from.
                            if (chooseIndex < 0 || chooseIndex >= shownSchools.size()) {
                                popView.dismiss();
                                return;
                            }
                            chooseSchoolBean = shownSchools.get(chooseIndex);
                            String name = chooseSchoolBean.getFullName() + chooseSchoolBean.getAreaName();
                            tvSchoolName.setText(name);
                            popView.dismiss();
                        }
                    });
                }
                // A new XPopup wrapper is built on each tap, but it shows the cached popup view.
                new XPopup.Builder(this).asCustom(chooseSchoolPopView).show();
                break;
            case R.id.tvSchoolTime:
                // The picker was built in init, so pvTime is not null here.
                pvTime.show(view);
                break;
            case R.id.tvNext:
                check();
                break;
        }
    }

    /**
     * Checks name, school, year and college in that order; the first failure shows its toast and
     * returns without touching the request.
     */
    private void check() {
        String name = etName.getText().toString().trim();
        String collegeName = etCollegeName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, getString(R.string.add_receiver_name), Toast.LENGTH_SHORT).show();
            return;
        }
        if (chooseSchoolBean == null) {
            Toast.makeText(this, getString(R.string.select_school), Toast.LENGTH_SHORT).show();
            return;
        }
        if (chooseTime == 0) {
            Toast.makeText(this, getString(R.string.input_school_start), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(collegeName)) {
            Toast.makeText(this, getString(R.string.input_colleage_name), Toast.LENGTH_SHORT).show();
            return;
        }

        // The trimmed name is used for both the real name and the nickname.
        setUserInfoRequest.setRealName(name);
        setUserInfoRequest.setNickName(name);

        // The chosen school's fields are copied one by one into the request's own nested school
        // type.
        SetUserInfoRequest.SchoolBean schoolBean = new SetUserInfoRequest.SchoolBean();
        schoolBean.setSchoolID(chooseSchoolBean.getSchoolID());
        schoolBean.setFullName(chooseSchoolBean.getFullName());
        schoolBean.setShortName(chooseSchoolBean.getShortName());
        schoolBean.setSchoolImgUrl(chooseSchoolBean.getSchoolImgUrl());
        schoolBean.setAreaName(chooseSchoolBean.getAreaName());
        setUserInfoRequest.setSchool(schoolBean);
        setUserInfoRequest.setEnrollmentYear(chooseTime);
        setUserInfoRequest.setDepartment(collegeName);

        // The filled request is passed as the "user_info" extra; this screen is not finished, so
        // going back returns here.
        Intent intent = new Intent(this, EditInfoActivity.class);
        intent.putExtra("user_info", setUserInfoRequest);
        startActivity(intent);
    }
}
