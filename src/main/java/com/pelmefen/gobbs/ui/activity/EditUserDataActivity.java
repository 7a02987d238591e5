/*
 * Lets the signed-in user edit their profile. loadData fills the form from the user object cached
 * in UserCenter. The fields headUrl, nickName, age, constellation and sign then hold the pending
 * edits. The birth picker sets age and constellation, the nickname watcher sets nickName, a
 * PersonSignatureSuccessEvent sets sign, and picking a photo runs a permission request, the
 * gallery with crop, Luban compression and an upload that sets headUrl. Tapping save with a
 * non-empty nickname sends all of these to the server in one JSON post.
 */
package com.pelmefen.gobbs.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.response.GetUserInfoResponse;
import com.pelmefen.gobbs.bean.response.UploadResponse;
import com.pelmefen.gobbs.event.EditUserDataEvent;
import com.pelmefen.gobbs.event.PersonSignatureSuccessEvent;
import com.pelmefen.gobbs.utils.ConstellationUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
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
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditUserDataActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.tvBirth)
    TextView tvBirth;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;

    /**
     * Holds the last gallery result. It is passed back to the selector as preselected media, so
     * the gallery reopens with the previous pick marked.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * A relative path. It is always prefixed with the image host before loading, and it is sent as
     * is on save. A successful upload replaces it.
     */
    private String headUrl;
    private String nickName;
    /**
     * Kept as text and turned back into an int by Integer.parseInt at save time. loadData stores
     * the cached number as text, and the picker stores the computed full-year age.
     */
    private String age;
    /**
     * A code produced by ConstellationUtil, not a name. loadData takes it from the cache, and the
     * picker recomputes it from the chosen date.
     */
    private int constellation;
    /**
     * Only used to pick the sex label. The save copy keeps whatever gender the cache held.
     */
    private int gender;
    private String sign = "";

    /**
     * Built once by initTimePicker. clickView and the picker's own buttons both use it, so
     * initTimePicker must have run before tvBirth can be tapped.
     */
    private TimePickerView pvTime;
    /**
     * The chosen date as year-month-day without zero padding, for example "2001-3-7".
     */
    private String chooseBirth;

    /**
     * No extras are passed; the screen reads everything from UserCenter.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, EditUserDataActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_edit_user_data;
    }


    @Override
    protected void init() {

        toolBar.setTitle(getString(R.string.edit_info));
        toolBar.showDivider();

        initTimePicker();

        // Only afterTextChanged does work. Trimming means a nickname of only spaces becomes empty,
        // and the save check then refuses it.
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nickName = etNickName.getText().toString().trim();
            }
        });
    }
    @Override
    protected void loadData() {
        headUrl = UserCenter.getInstance().getUserInfo().getHeadImgUrl();
        nickName = UserCenter.getInstance().getUserInfo().getNickName();
        gender = UserCenter.getInstance().getUserInfo().getGender();
        // Concatenating with an empty string turns the cached age into text, for example 20
        // becomes "20".
        age = UserCenter.getInstance().getUserInfo().getAge() + "";
        constellation = UserCenter.getInstance().getUserInfo().getConstellation();
        sign = UserCenter.getInstance().getUserInfo().getIntroduction();

        GlideUtil.loadCircleHeadImage(this, "https://image.app.example" + headUrl, ivHead);
        etNickName.setText(nickName);
        // Before any pick, the birth row shows only the constellation name. After a pick it shows
        // the date plus the constellation.
        tvBirth.setText(ConstellationUtil.getConstellationName(constellation));
        // School full name and area name are joined with no separator.
        tvSchoolName.setText(UserCenter.getInstance().getUserInfo().getSchool().getFullName() + UserCenter.getInstance().getUserInfo().getSchool().getAreaName());
        tvSign.setText(sign);
        // A gender of 1 selects the first label. Any other value, including 0, selects the second.
        if (gender == 1) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }

    }

    @OnClick({R.id.ivHead, R.id.tvBirth, R.id.tvSave, R.id.tvSign})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivHead:
                getPermission();
                break;
            case R.id.tvBirth:
                pvTime.show(view);
                break;
            case R.id.tvSave:
                // TextUtils.isEmpty covers both null and an empty string, so save runs only with a
                // non-blank nickname.
                if (TextUtils.isEmpty(nickName)) {
                    Toast.makeText(this, getString(R.string.please_input_nickname), Toast.LENGTH_SHORT).show();
                    return;
                }
                saveUserInfoNet();
                break;
            case R.id.tvSign:
                // The new signature comes back through PersonSignatureSuccessEvent to onEvent, not
                // through an activity result.
                PersonSignatureActivity.actionStart(this, sign);
                break;
            default:
                break;
        }
    }


    /**
     * The edits are written into a copy of the object that UserCenter holds. Only a 200 reply
     * replaces the cached object with the server's copy.
     */
    private void saveUserInfoNet() {
        // The copy is made by a Gson round trip. Serialising the cached object and parsing it back
        // yields a new object graph, so the setters below leave UserCenter's object untouched.
        GetUserInfoResponse.ResultBean resultBean = new Gson().fromJson(new Gson().toJson(UserCenter.getInstance().getUserInfo()), GetUserInfoResponse.ResultBean.class);
        resultBean.setHeadImgUrl(headUrl);
        resultBean.setNickName(nickName);
        resultBean.setAge(Integer.parseInt(age));
        resultBean.setConstellation(constellation);
        resultBean.setIntroduction(sign);

        // Device model, platform, SDK version name and IPv4 address overwrite whatever the cached
        // object held, so each save reports the current device.
        resultBean.setDeviceModel(DeviceUtils.getModel());
        resultBean.setDevicePlatform("Android");
        resultBean.setDeviceVersion(DeviceUtils.getSDKVersionName());
        resultBean.setLastIP(NetworkUtils.getIPAddress(true));

        OkHttpUtils.postString()
                .url("https://api.app.example/service/SetUserInfo")
                .content(new Gson().toJson(resultBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the edits stay in the fields, so tapping save again
                        // resends them.
                        Logger.e(e.getMessage());
                        Toast.makeText(EditUserDataActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GetUserInfoResponse resp = new Gson().fromJson(response, GetUserInfoResponse.class);
                        // Only code 200 stores the result, notifies listeners through
                        // EditUserDataEvent and closes the screen. Any other code is logged, a
                        // failure message is shown and the screen stays open.
                        if (resp.getCode() == 200) {
                            UserCenter.getInstance().saveUserInfo(resp.getResult());
                            EventBus.getDefault().post(new EditUserDataEvent());
                            Toast.makeText(EditUserDataActivity.this, getString(R.string.update_success), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Logger.d(resp.getMessage());
                            Toast.makeText(EditUserDataActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The selectable range ends exactly 18 years before today, so no birth date under 18 can be
     * picked. The picker opens on that latest allowed date.
     */
    private void initTimePicker() {
        //获取当前年月日，月份 0-11
        Calendar selectedDate = Calendar.getInstance();

        Calendar nowDate = Calendar.getInstance();
        int year = nowDate.get(Calendar.YEAR);
        int month = nowDate.get(Calendar.MONTH);
        int day = nowDate.get(Calendar.DAY_OF_MONTH);

        Calendar endDate = Calendar.getInstance();//结束时间
        // Calendar is lenient by default. If today is February 29, the year 18 years earlier is
        // never a leap year (18 is not a multiple of 4), so the day rolls over to March 1.
        endDate.set(year - 18, month, day);

        selectedDate.set(year - 18, month, day);

        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Months here count from 0, so 0 is January.
        startDate.set(1949, 0, 1);

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar old = Calendar.getInstance();
                old.setTime(date);
                int year = old.get(Calendar.YEAR);
                // Adding 1 shifts Calendar's 0-11 month to 1-12 for display. now's month below is
                // shifted the same way, so the comparison stays consistent.
                int month = old.get(Calendar.MONTH) + 1;
                int day = old.get(Calendar.DAY_OF_MONTH);
                Calendar now = Calendar.getInstance();
                // The age counts full years, so it is one less while this year's birthday is
                // still to come.
                int age = now.get(Calendar.YEAR) - year;
                int nowMonth = now.get(Calendar.MONTH) + 1;
                // Example: born month 11 day 10, today month 11 day 5, with the years 24 apart.
                // The months are equal and 10 > 5, so the age drops to 23.
                if (month > nowMonth || (month == nowMonth && day > now.get(Calendar.DAY_OF_MONTH))) {
                    age--;
                }

                EditUserDataActivity.this.age = age + "";
                // The constellation name computed from the chosen date is mapped to its code,
                // which is what save sends.
                constellation = ConstellationUtil.getConstellationCode(ConstellationUtil.constellation(date));


                chooseBirth = year + "-" + month + "-" + day;
                // The date and the constellation name are separated by a full-width space.
                tvBirth.setText(year + "-" + month + "-" + day + "　" + ConstellationUtil.constellation(date));

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.view_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSure = v.findViewById(R.id.tvSure);
                        TextView tvCancel = v.findViewById(R.id.tvCancel);
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel values to onTimeSelect. It
                                // has to run before dismiss, or the selection is lost.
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
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.bg_gray))
                .build();

    }


    /**
     * Request code 100 tags this request. The listener ignores callbacks carrying any other code.
     */
    private void getPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }

    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode != 100) {
                return;
            }

            // 申请权限成功。
            if (AndPermission.hasPermission(EditUserDataActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                startChoosePhoto();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode != 100) {
                return;
            }

            Toast.makeText(EditUserDataActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            // 申请权限失败。
            // 用户勾选了「不再提示」，弹窗再次弹出前提示用户需要该权限。
            if (AndPermission.hasAlwaysDeniedPermission(EditUserDataActivity.this, deniedPermissions)) {
                Toast.makeText(EditUserDataActivity.this, getString(R.string.permission_go_setting), Toast.LENGTH_SHORT).show();

            }
        }
    };

    /**
     * Opens a single-image gallery with a camera entry and a free-style 1:1 crop under a circular
     * dim. The selector's own compression is off because Luban compresses the result afterwards.
     */
    private void startChoosePhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .minimumCompressSize(100)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);

                // Single selection mode, so the first entry is the picked image; its crop is used.
                String compressPath = selectList.get(0).isCut() ? selectList.get(0).getCutPath() : selectList.get(0).getPath();

                Luban.with(this)
                        .load(compressPath)
                        .ignoreBy(600)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths and GIFs skip compression and are passed on
                                // unchanged.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // The loading dialog covers the compression only, and it is
                                // dismissed on both success and error.
                                DialogUtil.showLoading(EditUserDataActivity.this);
                            }

                            @Override
                            public void onSuccess(File file) {
                                DialogUtil.dismissLoading();
                                uploadFile(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                DialogUtil.dismissLoading();
                                Toast.makeText(EditUserDataActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                            }
                        }).launch();

            }
        }
    }

    //上传照片文件
    private void uploadFile(File file1) {
        // Sends the compressed file as a multipart form part named "request".
        OkHttpUtils.post()
                .addFile("request", file1.getName(), file1)
                .url("https://api.app.example/service/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        Toast.makeText(EditUserDataActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        UploadResponse resp = new Gson().fromJson(response, UploadResponse.class);
                        // Requires code 200 and at least one path. The first path becomes headUrl
                        // and is shown at once, but it reaches the profile only when save is
                        // tapped.
                        if (resp.getCode() == 200 && resp.getResult() != null && resp.getResult().size() > 0) {
                            headUrl = resp.getResult().get(0);
                            GlideUtil.loadCircleHeadImage(EditUserDataActivity.this, "https://image.app.example" + headUrl, ivHead);
                        } else {
                            Toast.makeText(EditUserDataActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonSignatureSuccessEvent event) {
        sign = event.getContent();
        tvSign.setText(event.getContent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }


}
