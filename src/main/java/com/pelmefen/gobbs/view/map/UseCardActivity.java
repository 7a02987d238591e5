/*
 * Shows one user ticket and lets the user redeem it. init reads the ticket id from the "ticket_id"
 * intent extra and wires the toolbar and the use button. loadData posts that id as JSON to the
 * detail endpoint; a response carrying a ticket stores it and fills in the name, description,
 * validity range, image and a QR code of the ticket's id. The use button acts only after a ticket
 * has been stored with status 1. It then either opens a web page or posts the redemption, and a
 * positive result posts UseTicketEvent on EventBus and closes the screen.
 */
package com.pelmefen.gobbs.view.map;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.UseTicketEvent;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.dto.TicketDetail;
import com.pelmefen.gobbs.model.result.UserTicketDetail;
import com.pelmefen.gobbs.model.dto.UserTicketDto;
import com.pelmefen.gobbs.ui.activity.CommonWebActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.lib_qrcode.encode.CodeCreator;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class UseCardActivity extends BaseActivity {
  @BindView(R.id.use_card_bar)MaterialToolbar toolbar;
  @BindView(R.id.tv_card_use_status)TextView tvCardUseStatus;
  @BindView(R.id.tv_card_use_date)TextView tvCardUseDate;
  @BindView(R.id.iv_card)ImageView ivCard;
  @BindView(R.id.tv_card_name)TextView tvCardName;
  @BindView(R.id.tv_card_description)TextView tvCardDescription;
  @BindView(R.id.tv_use)TextView tvUse;
  @BindView(R.id.iv_qr_code)ImageView ivQrCode;

  /**
   * Read once in init; both requests send it, the detail request in a JSON body and the redemption
   * in the query string.
   */
  private String userTicketID;
  /**
   * Null until a detail response with a ticket arrives; the use button and the success event both
   * read it.
   */
  private UserTicketDto.TicketDTO mTicketDetail;
  @Override
  protected void init() {
    userTicketID = getIntent().getStringExtra("ticket_id");
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    tvUse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Ignores taps made before the detail has loaded, and taps on tickets whose status is
        // anything other than 1.
        if(mTicketDetail == null || mTicketDetail.getStatus() != 1){
          return;
        }
          // Only type 4 tickets whose title contains this literal open the fixed web page, titled
          // with R.string.detail, instead of redeeming; other type 4 tickets and all other types
          // go to setUserTicket.
          if(mTicketDetail.getType() == 4 ){
              if(mTicketDetail.getTitle().contains("电信")){
                  CommonWebActivity.actionStart(UseCardActivity.this,getString(R.string.detail),"https://pai.189.cn:10000?curl=d5c10305810362");
              }else {
                  setUserTicket();
              }

          }else {
              setUserTicket();
      }
      }
    });
  }

  /**
   * Sends the id only in the query string, with no body. If isResult() is true it shows a toast,
   * posts UseTicketEvent with the ticket's type and finishes. A false result, or a null parse such
   * as from an empty body, changes nothing.
   */
  private void setUserTicket(){
    OkHttpUtils.post()
            .url("https://api.shop.example/Api/SetUserTicket?userTicketID="+userTicketID)
            .build()
            .execute(new StringCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                Toast.makeText(UseCardActivity.this,"网络错误，请重试",Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onResponse(String response, int id) {
                Logger.d(response);
                BooleanResult booleanResult = new Gson().fromJson(response,BooleanResult.class);
                if(booleanResult != null && booleanResult.isResult()){
                  Toast.makeText(UseCardActivity.this,getString(R.string.use_success),Toast.LENGTH_SHORT).show();
                  //发送使用成功通知
                  EventBus.getDefault().post(new UseTicketEvent(mTicketDetail.getType()));
                  finish();
                }
              }
            });
  }

  @Override
  protected int bindLayout() {
    return R.layout.activity_use_card;
  }

  @Override
  protected void loadData() {
    getUserTicketDetail();
  }

  /**
   * The request body is the Gson JSON of a TicketDetail built from userTicketID, sent as UTF-8
   * JSON.
   */
  private void getUserTicketDetail(){
    TicketDetail ticketDetail = new TicketDetail(userTicketID);
    OkHttpUtils.postString()
            .url("https://api.shop.example/Api/GetUserTicket")
            .content(new Gson().toJson(ticketDetail))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(new StringCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                Toast.makeText(UseCardActivity.this,"网络错误，请重试",Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onResponse(String response, int id) {
                UserTicketDetail detail = new Gson().fromJson(response,UserTicketDetail.class);
                // Each level is null-checked, so a missing result or ticket leaves the views empty
                // and mTicketDetail null, and the use button stays inert.
                UserTicketDto result = detail == null ? null : detail.getResult();
                if(result != null){
                  UserTicketDto.TicketDTO ticket = result.getTicket();
                  if(ticket != null){
                    mTicketDetail = ticket;
                    // Keeps the first ten characters of each time; both must be non-null and at
                    // least ten long, or substring throws. For example, a 19-character value shows
                    // only its first 10.
                    String start = result.getStartTime().substring(0,10);
                    String end = result.getEndTime().substring(0,10);
                    tvCardUseDate.setText("有效期："+start+"~"+end);
                    tvCardName.setText(ticket.getTitle());
                    tvCardDescription.setText(ticket.getDescription());
                    // The image path is appended directly to a fixed host, so getImgUrl must be a
                    // path on that host.
                    GlideUtil.loadImage(UseCardActivity.this,"https://image.shop.example"+ticket.getImgUrl(),ivCard);
                    // Encodes the ticket's own ticketID, not userTicketID, as a 100 by 100
                    // black-on-white bitmap.
                    Bitmap qrCodeBitmap = CodeCreator.createQRCodeBitmap(ticket.getTicketID(),100,100,"UTF-8","L","1",Color.BLACK,Color.WHITE);
                    ivQrCode.setImageBitmap(qrCodeBitmap);
                  }
                }
              }
            });
  }


}
