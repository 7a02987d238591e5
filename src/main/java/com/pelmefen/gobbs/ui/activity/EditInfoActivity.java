/*
 * Collects a new user's avatar, birthday and gender, fills the SetUserInfoRequest passed in
 * through the launching intent, and forwards it to AuthListActivity. Tapping the photo asks for
 * storage and camera permissions, opens a single-image picker with a square circular crop,
 * compresses the result with Luban and posts it over HTTP; the first URL in a code-200 response
 * becomes headUrl. The birthday picker sets birthYear, birthMonth, birthDay and constellation, and
 * the radio group sets chooseMale. The continue button requires all three to be set, then
 * setRequestData copies them into the request along with a derived age and device and session
 * details.
 */
package com.pelmefen.gobbs.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.SetUserInfoRequest;
import com.pelmefen.gobbs.bean.response.UploadResponse;
import com.pelmefen.gobbs.utils.ConstellationUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.luck.picture.lib.DialogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditInfoActivity extends BaseActivity {

    @BindView(R.id.edit_info_toolbar)
    MaterialToolbar materialToolbar;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rgGroup)
    RadioGroup rgGroup;
    @BindView(R.id.tv_edit_birth)
    TextView tvBirth;

    private TimePickerView pvTime;

    /**
     * Holds the picker's result. It is handed back to the picker as the preselection and replaced
     * in onActivityResult, and index 0 supplies the local preview path in uploadFile.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Gender code: 0 means not chosen yet, 1 is rbMale and 2 is R.id.Female; clickView refuses to
     * continue while it is 0.
     */
    private int chooseMale = 0;
    /**
     * birthMonth is 1-based because onTimeSelect adds one to Calendar.MONTH; birthYear stays 0
     * until a date is picked, and clickView uses that as the "no birthday" test.
     */
    private int birthYear, birthMonth, birthDay;
    /**
     * Constellation name from ConstellationUtil. It is shown next to the date and converted back
     * to a code in setRequestData.
     */
    private String constellation;
    private int constellationCode;
    /**
     * Server URL of the uploaded avatar, set only by a successful upload response; while it is
     * empty the continue button stops at a toast.
     */
    private String headUrl;

    /**
     * Request object received from the intent. setRequestData mutates it in place, and the same
     * instance is then passed on to AuthListActivity.
     */
    private SetUserInfoRequest setUserInfoRequest;

    /**
     * The request travels as a Serializable extra under "user_info", the same key init reads back.
     */
    public static void actionStart(Context context, SetUserInfoRequest setUserInfoRequest){
        Intent intent = new Intent(context, EditInfoActivity.class);
        intent.putExtra("user_info", setUserInfoRequest);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUserInfoRequest = (SetUserInfoRequest) getIntent().getSerializableExtra("user_info");
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button id to the gender code; any other id leaves chooseMale
                // unchanged.
                switch (checkedId){
                    case R.id.rbMale:
                        chooseMale = 1;
                        break;
                    case R.id.Female:
                        chooseMale = 2;
                        break;
                    default:
                        break;
                }
            }
        });
        // Must run in init because clickView calls pvTime.show on the birthday tap.
        initTimePicker();
    }

    @Override
    protected void loadData() {
        // Starts the avatar view from an empty path; uploadFile replaces it with the picked image
        // after a successful upload.
        GlideUtil.loadCircleHeadImage(this, "",
                ivPhoto);
    }

    private void initTimePicker() {
        // 当前时间
        Calendar selectedDate = Calendar.getInstance();
        int currentYear = selectedDate.get(Calendar.YEAR);
        int currentMonth = selectedDate.get(Calendar.MONTH);
        int currentDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        // 设置默认时间
        Calendar defaultDate = Calendar.getInstance();
        // The default and the end of the range are both today's date moved back 18 years, so the
        // latest pickable birthday makes the user exactly 18.
        defaultDate.set(currentYear-18, currentMonth, currentDay);
        // 起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so month 0 here means 1 January 1949 is the earliest
        // selectable date.
        startDate.set(1949, 0, 1);
        // 结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear - 18, currentMonth, currentDay);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar =Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH runs 0–11, so one is added to get 1–12, the form that
                // setRequestData compares against.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                birthYear = year;
                birthMonth = month;
                birthDay = day;
                constellation = ConstellationUtil.constellation(date);
                tvBirth.setText(year + "-" + month + "-" + day + "\u3000" +constellation);
            }
        }).setDate(defaultDate).setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.view_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView  tvSure =v.findViewById(R.id.tvSure);
                        TextView  tvCancel =v.findViewById(R.id.tvCancel);

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires onTimeSelect with the wheels' current values;
                                // the picker is dismissed only after that.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel dismisses without calling returnData, so the stored
                                // birthday fields keep their previous values.
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.bg_gray))
                .build();
    }

    @OnClick({R.id.tv_show_auth, R.id.iv_photo, R.id.tv_edit_birth})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.tv_show_auth:
                // Checks run in the order avatar, birthday, gender; the first missing one shows
                // its toast and returns without navigating.
                if (TextUtils.isEmpty(headUrl)){
                    Toast.makeText(this, getString(R.string.upload_head_photo), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (birthYear == 0){
                    Toast.makeText(this, getString(R.string.choose_birthday), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (chooseMale == 0){
                    Toast.makeText(this, getString(R.string.choose_sex), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Must run before the request is placed in the intent, so the next screen receives
                // the filled fields.
                setRequestData();

                Intent intent = new Intent(this, AuthListActivity.class);
                intent.putExtra("user_info", setUserInfoRequest);
                startActivity(intent);
                break;
            case R.id.iv_photo:
                getPermission();
                break;
            case R.id.tv_edit_birth:
                pvTime.show(view);
                break;
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_edit_info;
    }

    private void setRequestData(){
        Calendar now = Calendar.getInstance();
        // Age is the year difference, reduced by one if this year's birthday has not come yet. For
        // example, a difference of 30 with birthMonth 8, birthDay 20 and today being month 8 day
        // 10 gives 29.
        int age = now.get(Calendar.YEAR) - birthYear;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (birthMonth > nowMonth
                || (birthMonth == nowMonth && birthDay > now.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        setUserInfoRequest.setHeadImgUrl(headUrl);
        setUserInfoRequest.setAge(age);
        // Stores the code derived from the displayed constellation name, not the name itself.
        setUserInfoRequest.setConstellation(ConstellationUtil.getConstellationCode(constellation));
        setUserInfoRequest.setGender(chooseMale);
        setUserInfoRequest.setUserID(UserCenter.getInstance().getUserID());
        setUserInfoRequest.setYunXinID(UserCenter.getInstance().getYXID());
        setUserInfoRequest.setYunXinToken(UserCenter.getInstance().getYXToken());
        setUserInfoRequest.setMobilePhone(UserCenter.getInstance().getUserPhone());
        setUserInfoRequest.setStatus(2);
        setUserInfoRequest.setRoleID(0);
        setUserInfoRequest.setIntroduction(getString(R.string.person_introduce));
        setUserInfoRequest.setDeviceModel(DeviceUtils.getModel());
        setUserInfoRequest.setDevicePlatform("Android");
        setUserInfoRequest.setDeviceVersion(DeviceUtils.getSDKVersionName());
        // The true argument requests an IPv4-format address.
        setUserInfoRequest.setLastIP(NetworkUtils.getIPAddress(true));
        // Last login time and registration time both receive the current time, formatted the same
        // way.
        setUserInfoRequest.setLastLogInTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        setUserInfoRequest.setRegisterTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        setUserInfoRequest.setRelationVisible(true);
    }

    private void getPermission(){
        // Request code 100 is the value both listener callbacks check before acting.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }

    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100){
                // The picker opens only when both storage and camera are actually held at callback
                // time.
                if (AndPermission.hasPermission(EditInfoActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)){
                    startChoosePhoto();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100){
                Toast.makeText(EditInfoActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();

                // 权限被永久拒绝时提示去设置中开启
                if (AndPermission.hasAlwaysDeniedPermission(EditInfoActivity.this, deniedPermissions)){
                    Toast.makeText(EditInfoActivity.this, getString(R.string.permission_go_setting), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    private void startChoosePhoto() {
        // Allows one image, with camera capture and a 1:1 crop under a circular dim layer. The
        // picker's own compression is off because Luban compresses after the result returns, and
        // request code 188 is matched in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)// 裁剪比例
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 188 is handled; cancellations and other codes are
        // ignored.
        if (resultCode == RESULT_OK){
            if (requestCode == 188){
                selectList = PictureSelector.obtainMultipleResult(data);
                // The cropped file is used when isCut is true, otherwise the original path;
                // uploadFile repeats the same choice for the preview.
                String path = selectList.get(0).isCut() ? selectList.get(0).getCutPath() : selectList.get(0).getPath();
                Luban.with(this)
                        .load(path)
                        .ignoreBy(600)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Compression is skipped for empty paths and for .gif files,
                                // matched case-insensitively.
                                return !(TextUtils.isEmpty(path)
                                        || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // The loading dialog covers compression only; both onSuccess and
                                // onError dismiss it before moving on.
                                DialogUtil.showLoading(EditInfoActivity.this);
                            }

                            @Override
                            public void onSuccess(File file) {
                                DialogUtil.dismissLoading();
                                uploadFile(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                DialogUtil.dismissLoading();
                                Toast.makeText(EditInfoActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                            }
                        }).launch();
            }
        }
    }

    private void uploadFile(File file){
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.upload.example/Service/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged; headUrl keeps its old value, so continuing
                        // stays blocked if no upload has succeeded.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        UploadResponse uploadResponse = new Gson().fromJson(response, UploadResponse.class);
                        // Only code 200 with a non-empty result list counts as success. The
                        // preview then shows the local picked file, and the first returned URL
                        // becomes headUrl.
                        if (uploadResponse.getCode() == 200
                                && uploadResponse.getResult() != null
                                && uploadResponse.getResult().size() > 0){
                            GlideUtil.loadCircleHeadImage(EditInfoActivity.this,
                                    selectList.get(0).isCut() ? selectList.get(0).getCutPath() : selectList.get(0).getPath(), ivPhoto);
                            headUrl = uploadResponse.getResult().get(0);
                        }
                    }
                });
    }
}
