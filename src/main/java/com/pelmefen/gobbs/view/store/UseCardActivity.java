/*
 * Shows one user coupon in detail, with a QR code of its ticket id, and lets the user redeem it.
 * init reads the ticket_id extra and wires the buttons; loadData posts that id as JSON to fetch
 * the detail, and the response stores the ticket in mTicketDetail and fills the views. The redeem
 * tap reads mTicketDetail, so it depends on that response having arrived; it either opens a web
 * page or posts the id to the redeem endpoint, and success closes the screen after broadcasting a
 * UseTicketEvent.
 */
package com.pelmefen.gobbs.view.store;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.base.BaseWebActivity;
import com.pelmefen.gobbs.event.UseTicketEvent;
import com.pelmefen.gobbs.model.dto.TicketDto;
import com.pelmefen.gobbs.model.dto.UserTicketDto;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.result.UserTicketDetail;
import com.pelmefen.lib_qrcode.encode.CodeCreator;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class UseCardActivity extends BaseActivity {

    @BindView(R.id.use_card_bar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_card_use_status)
    TextView tvCardUseStatus;
    @BindView(R.id.tv_card_use_date)
    TextView tvCardUseDate;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_description)
    TextView tvCardDescription;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_store_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_use)
    TextView tvUse;

    /**
     * Taken from the ticket_id intent extra; null when that extra is absent.
     */
    private String userTicketID;
    /**
     * Set only after a detail response passes all of its null checks.
     */
    private TicketDto mTicketDetail;

    @Override
    protected int bindLayout() {
        return R.layout.activity_use_card;
    }

    @Override
    protected void init() {
        userTicketID = getIntent().getStringExtra("ticket_id");

        toolbar.setNavigationOnClickListener(view -> {
            UseCardActivity.this.finish();
        });

        tvUse.setOnClickListener(v -> {
            // Only status 1, shown as unused, can be redeemed; tvUse is also made visible only for
            // that status.
            if (mTicketDetail.getStatus() != 1) {
                return;
            }

            // Type 4 tickets whose title contains 电信 open a web page titled with the detail string
            // instead of calling the redeem endpoint; all other tickets redeem directly.
            if (mTicketDetail.getType() == 4) {
                if (mTicketDetail.getTitle().contains("电信")) {
                    BaseWebActivity.actionStart(UseCardActivity.this, getString(R.string.detail),
                            "https://partner-portal.example:10000?curl=CAMPAIGN_ID");
                } else {
                    setUserTicket();
                }
            } else {
                setUserTicket();
            }
        });
    }

    /**
     * Sends the id as a query parameter. On a true result it toasts, posts UseTicketEvent with the
     * ticket type, and finishes. On false or on null the screen stays and nothing is shown; on
     * error the screen stays with a toast.
     */
    private void setUserTicket() {
        // 使用卡券接口
        OkHttpUtils
                .post()
                .url("https://api.ticket-host.example/Api/SetUserTicket?userTicketID=" + userTicketID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The message is logged only when present, since an exception may carry
                        // none; the toast shows either way.
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        Toast.makeText(UseCardActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);

                        // Gson gives null for an empty body, handled below; malformed JSON throws
                        // from here instead.
                        BooleanResult result = new Gson().fromJson(response, BooleanResult.class);
                        if (result == null) {
                            return;
                        }

                        if (result.isResult()) {
                            Toast.makeText(UseCardActivity.this, getString(R.string.use_success), Toast.LENGTH_SHORT).show();
                            // Posted before finish so subscribers get the redeemed ticket's type
                            // while this screen closes.
                            EventBus.getDefault().post(new UseTicketEvent(mTicketDetail.getType()));
                            UseCardActivity.this.finish();
                        }
                    }
                });
    }


    @Override
    protected void loadData() {
        getUserTicketDetail();
    }

    /**
     * The id goes in a JSON body here, unlike the query parameter used by setUserTicket.
     */
    private void getUserTicketDetail() {

        Map<String, String> params = new HashMap<>();
        params.put("userTicketID", userTicketID);
        OkHttpUtils
                .postString()
                .url("https://api.ticket-host.example/Api/GetUserTicket")
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        Toast.makeText(UseCardActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UserTicketDetail ticketDetail = new Gson().fromJson(response, UserTicketDetail.class);
                        // A missing level of the response (body, result or ticket) returns
                        // silently and leaves the views as laid out.
                        if (ticketDetail == null) {
                            return;
                        }
                        UserTicketDto result = ticketDetail.getResult();

                        if (result == null) {
                            return;
                        }

                        TicketDto detail = result.getTicket();
                        if (detail == null) {
                            return;
                        }

                        mTicketDetail = detail;

                        // Status 1 shows unused and reveals the redeem button; 2 shows used; every
                        // other value is shown as expired.
                        if (mTicketDetail.getStatus() == 1) {
                            tvCardUseStatus.setText(getString(R.string.no_use));
                            tvUse.setVisibility(View.VISIBLE);
                        } else if (mTicketDetail.getStatus() == 2) {
                            tvCardUseStatus.setText(getString(R.string.has_used_coupon));
                        } else {
                            tvCardUseStatus.setText(getString(R.string.has_out_date));
                        }

                        // Validity dates come from the user ticket, not the nested ticket, and
                        // keep only the first ten characters of each; shorter strings throw.
                        String startDate = result.getStartTime().substring(0, 10);
                        String endDate = result.getEndTime().substring(0, 10);
                        String date = "有效期：" + startDate + "~" + endDate;
                        tvCardUseDate.setText(date);
                        tvCardName.setText(detail.getTitle());
                        tvCardDescription.setText(detail.getDescription());

                        // Same formatting as the store list: 10.0 shows as 10, and type 2 adds 折
                        // and hides the unit.
                        String discountStr = BigDecimal.valueOf(detail.getDiscount()).stripTrailingZeros().toPlainString();
                        if (detail.getType() == 2) {
                            discountStr = discountStr + "折";
                            tvCouponPrice.setText(discountStr);
                            tvPriceUnit.setVisibility(View.GONE);
                        } else {
                            tvCouponPrice.setText(discountStr);
                        }

                        try {
                            // A WriterException only prints its trace, leaving the image view
                            // without a code.
                            Bitmap bmp = CodeCreator.createQRCode(detail.getTicketID());
                            ivQrCode.setImageBitmap(bmp);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
