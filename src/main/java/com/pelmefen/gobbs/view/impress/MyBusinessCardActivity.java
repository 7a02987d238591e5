/*
 * Shows the signed-in user's business card and handles two actions. The card has the avatar, the
 * name and a QR code holding the user ID in Base64. The scan action requests the camera and
 * storage-read permissions, then launches CaptureActivity. A scanned ticket code is redeemed over
 * HTTP; any other code opens the home page of the user it encodes. The save and share actions open
 * ImpressDialogFragment, which returns a bitmap through ImpressDismissEvent. That bitmap is either
 * saved to the gallery after a permission request, or shared.
 */
package com.pelmefen.gobbs.view.impress;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.ImpressDismissEvent;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.store.CardActivity;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.view.widget.MsgDialog;
import com.pelmefen.lib_base.utils.BitmapUtil;
import com.pelmefen.lib_qrcode.CaptureActivity;
import com.pelmefen.lib_qrcode.encode.CodeCreator;
import com.pelmefen.lib_share.ShareDialog;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class MyBusinessCardActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    private ActivityResultLauncher<Intent> mLauncher;

    /**
     * One callback serves both permission requests, told apart by request code: 100 means save and
     * 300 means scan. onSucceed checks the permissions again before acting.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100) {
                if (AndPermission.hasPermission(MyBusinessCardActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    BitmapUtil.saveImageToGallery(MyBusinessCardActivity.this, mBitmap);
                }
            } else {
                // Any request code other than 100 is treated as the scan request.
                if (AndPermission.hasPermission(MyBusinessCardActivity.this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    mLauncher.launch(new Intent(MyBusinessCardActivity.this, CaptureActivity.class));
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Only the save request shows feedback on denial. It shows a second toast when the
            // denial is permanent. A denied scan request ends silently.
            if (requestCode == 100) {
                Toast.makeText(MyBusinessCardActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
                if (AndPermission.hasAlwaysDeniedPermission(MyBusinessCardActivity.this, deniedPermissions)) {
                    Toast.makeText(MyBusinessCardActivity.this, getString(R.string.permission_go_setting), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    /**
     * Set by onEvent just before getPermission runs. The code-100 success path reads it, so the
     * save always uses the most recent dialog bitmap.
     */
    private Bitmap mBitmap;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyBusinessCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        toolbar.setNavigationOnClickListener(v -> finish());
        UserDto userDto = UserCenter.getInstance().getUserInfo();
        tvUserName.setText(userDto.getNickName());
        GlideUtil.loadCircleHeadImage(this, "https://img.example" + userDto.getHeadImgUrl(), ivUserPhoto);
        // A gender of 1 selects the male background, and every other value, including unset ones,
        // selects the female one.
        if (userDto.getGender() == 1) {
            ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_male);
        } else {
            ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_female);
        }
        try {
            // The user ID is UTF-8 encoded and then Base64 encoded. For example, "abc" becomes
            // "YWJj" plus the line break that Base64.DEFAULT adds. The scan handler below decodes
            // this same format. Any encoding or QR failure is only printed, which leaves the image
            // view empty.
            String encodedString = Base64.encodeToString(userDto.getUserID()
                    .getBytes("UTF-8"), Base64.DEFAULT);
            ivQrCode.setImageBitmap(CodeCreator.createQRCodeBitmap(encodedString, 100, 100,
                    "UTF-8", "L", "1", Color.BLACK, Color.WHITE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The launcher is registered here, before getCameraPermission's callback can launch it. A
        // result with no data, such as a cancelled scan, is ignored.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (data == null) return;

            String codedContent = data.getStringExtra("codedContent");
            if (!TextUtils.isEmpty(codedContent)) {
                // Ticket codes are redeemed over HTTP; any other code carries a Base64 user ID
                if (codedContent.contains("ticketID")) {
                    // The user's own ID is appended as a query parameter, so the scanned text must
                    // already contain a query string. For example, "…?ticketID=7" becomes
                    // "…?ticketID=7&userID=<id>".
                    String url = codedContent + "&userID=" + UserCenter.getInstance().getUserID();
                    getHttp(url);
                } else {
                    byte[] bytes;
                    try {
                        // Text that is not valid Base64 makes decode throw
                        // IllegalArgumentException, and the scan is then dropped. Decoding "YWJj"
                        // gives the bytes of "abc". Those bytes become the user ID through the
                        // platform default charset, which is UTF-8 on Android.
                        bytes = Base64.decode(codedContent, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        return;
                    }
                    String userId = new String(bytes);
                    OtherHomePageActivity.actionStart(MyBusinessCardActivity.this, userId);
                }
            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_business_card;
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_card_scan, R.id.iv_card_save, R.id.iv_card_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_card_scan:
                getCameraPermission();
                break;
            case R.id.iv_card_save:
                // The number tells ImpressDialogFragment which action to report back. onEvent
                // treats 1 as save and every other type as share.
                ImpressDialogFragment.Companion.show(getSupportFragmentManager(), 1);
                break;
            case R.id.iv_card_share:
                ImpressDialogFragment.Companion.show(getSupportFragmentManager(), 3);
                break;
        }
    }

    @Subscribe
    public void onEvent(ImpressDismissEvent event) {
        // The bitmap is stored before either branch. The save path reaches it only later, through
        // the asynchronous permission callback.
        mBitmap = event.getBitmap();
        if (event.getType() == 1) {
            getPermission();
        } else {
            ShareDialog dialog = new ShareDialog(this);
            dialog.shareImage(mBitmap);
            dialog.show();
        }
    }

    private void getCameraPermission() {
        // Request code 300 sends the grant to the scan branch of listener.
        AndPermission.with(this)
                .requestCode(300)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(listener)
                .start();
    }

    private void getPermission() {
        // Request code 100 sends the grant to the save branch of listener, which writes mBitmap to
        // the gallery.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(listener)
                .start();
    }

    private void getHttp(String url) {
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged, and only when the exception has a
                        // message. The user sees no error.
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // The ticket counts as redeemed only when the code is 200 and the result
                        // is true. Any other pair, for example 200 with false, shows the
                        // ticket-used dialog.
                        BooleanResult result = new Gson().fromJson(response, BooleanResult.class);
                        if (result.getCode() == 200 && result.isResult()) {
                            //获取名片成功
                            CardActivity.actionStart(MyBusinessCardActivity.this);
                        } else {
                            MsgDialog.showDialog(MyBusinessCardActivity.this, getString(R.string.ticket_used), "",
                                    getString(R.string.i_see));
                        }
                    }
                });
    }
}
