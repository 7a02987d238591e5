/*
 * Shows a paged list of message records for the signed-in user in one of two modes, chosen by the
 * "notice_type" argument: plain notices through NoticeAdapter or game notices through
 * GameNoticeAdapter. getNoticeData fetches pages of ten, driven by pull-to-refresh and load-more,
 * and pageNum is the shared cursor that every reload resets to 1. Clicks either open a profile,
 * detail route or web page, or send a server action that marks the record handled and reloads the
 * first page. Approving a game request starts a chain: sign the user into the party, fetch its
 * members, merge their avatars into one bitmap, upload it and save the returned URL on the party
 * held in mGameDto.
 */
package com.pelmefen.gobbs.view.user;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseFragment;
import com.pelmefen.gobbs.base.BaseWebActivity;
import com.pelmefen.gobbs.event.RefreshRelationEvent;
import com.pelmefen.gobbs.model.dto.GameDto;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.NoticeDto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.model.req.GameDetailReq;
import com.pelmefen.gobbs.model.req.MessageRecordReq;
import com.pelmefen.gobbs.model.req.NotificationReq;
import com.pelmefen.gobbs.model.req.SignGroupReq;
import com.pelmefen.gobbs.model.req.UserRelationReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.GameDetail;
import com.pelmefen.gobbs.model.result.ImageUrlList;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.SecretDetailActivity;
import com.pelmefen.gobbs.view.party.GameNoticeAdapter;
import com.pelmefen.gobbs.view.widget.MsgDialog;
import com.orhanobut.logger.Logger;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as listener for both adapters, so the callbacks below come from whichever adapter loadData
 * installed, and as the refresh layout's refresh and load-more listener.
 */
public class NotificationFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, NoticeAdapter.OnItemClickListener, GameNoticeAdapter.VerifyListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * One-based number of the next page to request; with a page size of 10, page 3 asks the server
     * to skip 20 records.
     */
    private int pageNum = 1;
    /**
     * Backs the notice adapter when mType is 0; a first-page response replaces this reference with
     * the server's list, and later pages append to it.
     */
    private List<NoticeDto.ResultDTO.DataListDTO> noticeList = new ArrayList<>();
    /**
     * Same role as noticeList for game mode; pass() indexes it by adapter position, so it must
     * stay the list the game adapter was last given.
     */
    private List<NoticeDto.ResultDTO.DataListDTO> gameList = new ArrayList<>();

    private NoticeAdapter noticeAdapter;
    private GameNoticeAdapter gameAdapter;
    /**
     * Mode read from the "notice_type" argument: 0 selects plain notices, any other value selects
     * game notices.
     */
    private int mType;
    /**
     * Party set by pass() and read later by getGame and updateImage from network callbacks, so a
     * second approval before the chain ends changes which party those steps use.
     */
    private GameDto mGameDto;
    /**
     * Collects prefixed avatar URLs in getGame; it only grows, while the bitmap is built from the
     * local headUrls array.
     */
    private List<String> urlList = new ArrayList<>();

    public NotificationFragment() {
    }


    @Override
    protected void init() {
        // Registers this fragment for pull-to-refresh and load-more, which both end in
        // getNoticeData.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        toolBar.setVisibility(View.GONE);
        rlvData.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_toolbar_refresh;
    }

    @Override
    protected void loadData() {
        // The adapter and the first fetch are set up only when arguments are present, and
        // getNoticeData later uses whichever adapter matches mType.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("notice_type", 0);
            if (mType == 0) {
                noticeAdapter = new NoticeAdapter(this);
                rlvData.setAdapter(noticeAdapter);
            } else {
                gameAdapter = new GameNoticeAdapter(getContext());
                gameAdapter.setClickListener(this);
                rlvData.setAdapter(gameAdapter);
            }
            getNoticeData();
        }
    }

    /**
     * Requests one page of records for the current mode and merges it into that mode's list when
     * the server answers.
     */
    private void getNoticeData() {
        int messageType;
        // Mode 0 asks the server for message type 2, any other mode for type 3.
        if (mType == 0) {
            messageType = 2;
        } else {
            messageType = 3;
        }
        NotificationReq req = new NotificationReq();
        // Converts the one-based page into an offset, e.g. pageNum 1 gives skip 0 and pageNum 2
        // gives skip 10.
        req.setSkip((pageNum - 1) * 10);
        req.setCount(10);
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setMessageType(messageType);
        // Captures the page at send time so the callback merges by the page that was asked for,
        // even if pageNum is reset to 1 while the request is in flight.
        final int requestPage = pageNum;
        OkHttpUtils.postString()
                .url("https://api.app.example/api/GetMessageRecordList")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        NoticeDto noticeDto = new Gson().fromJson(response, NoticeDto.class);
                        // Lists and the cursor change only for a 200 response with a non-null
                        // result and data list; every other case just keeps the current lists.
                        if (noticeDto.getCode() == 200) {
                            NoticeDto.ResultDTO result = noticeDto.getResult();
                            if (result != null) {
                                List<NoticeDto.ResultDTO.DataListDTO> dataList = result.getDataList();
                                if (dataList != null) {
                                    // Page 1 replaces the list, so a refresh drops previously
                                    // loaded pages; later pages append.
                                    if (requestPage == 1) {
                                        if (mType == 0) {
                                            noticeList = dataList;
                                        } else {
                                            gameList = dataList;
                                        }
                                    } else {
                                        if (mType == 0) {
                                            noticeList.addAll(dataList);
                                        } else {
                                            gameList.addAll(dataList);
                                        }
                                    }

                                    // Advances the cursor from the captured page, so after page 1
                                    // loads the next load-more asks for page 2 (skip 10).
                                    pageNum = requestPage + 1;
                                    if (mType == 0) {
                                        noticeAdapter.setDataList(noticeList);
                                    } else {
                                        gameAdapter.setDataList(gameList);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getNoticeData();
        // Ends the refresh indicator after a 500 ms delay, without waiting for the request.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests whatever page pageNum points to, which the last successful response set to one
        // past the page it loaded.
        getNoticeData();
        refreshLayout.finishLoadMore(500);
    }

    @Override
    public void pass(int position, GameDto gameDto, RelativeUserDto relativeUserDto) {
        mGameDto = gameDto;
        // The status update and a successful sign each reload page 1 when they answer, so one
        // approval triggers two reloads.
        updateMessageStatus(gameList.get(position).getId());
        signToGroup(gameDto, relativeUserDto);
    }

    /**
     * Sends status 1 for the given record, then reloads the first page once the server answers,
     * whatever the response body says.
     */
    private void updateMessageStatus(String recordID) {
        MessageRecordReq req = new MessageRecordReq(recordID, 1);
        OkHttpUtils.postString()
                .url("https://api.app.example/api/SetMessageRecord")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // Every status change reloads the notices from the first page.
                        pageNum = 1;
                        getNoticeData();
                    }
                });
    }

    /**
     * Adds the given user to the party with role 3 and status 2, stamped with the current time
     * formatted by TimeUtil.
     */
    private void signToGroup(GameDto gameDto, RelativeUserDto relativeUserDto) {
        SignGroupReq req = new SignGroupReq();
        req.setPartyID(gameDto.getGameID());
        req.setUserID(relativeUserDto.getUserID());
        req.setRoleID(3);
        req.setStatus(2);
        req.setPubTime(TimeUtil.stampToDate(System.currentTimeMillis()));
        String json = new Gson().toJson(req);
        OkHttpUtils.postString()
                .url("https://api.app.example/api/SetPartyRelation")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        BooleanResult booleanResult = new Gson().fromJson(response, BooleanResult.class);
                        // Only a 200 code with a true result continues to rebuild the party avatar
                        // and reload the list.
                        if (booleanResult.getCode() == 200) {
                            if (booleanResult.isResult()) {
                                getGame();
                                pageNum = 1;
                                getNoticeData();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the party in mGameDto as seen by the current user and collects its members' avatar
     * URLs for the merged image.
     */
    private void getGame() {
        GameDetailReq gameDetailReq = new GameDetailReq(UserCenter.getInstance().getUserID(), mGameDto.getGameID(), 0);
        String json = new Gson().toJson(gameDetailReq);
        OkHttpUtils.postString()
                .url("https://api.app.example/api/GetParty")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GameDetail gameDetail = new Gson().fromJson(response, GameDetail.class);
                        if (gameDetail.getCode() == 200) {
                            List<RelativeUserDto> userList = gameDetail.getResult().getUserList().getDataList();
                            // A party with no members stops the chain here, so no image is built
                            // or uploaded.
                            if (userList == null || userList.size() <= 0) {
                                return;
                            }
                            String[] headUrls = new String[userList.size()];
                            for (int i = 0; i < userList.size(); i++) {
                                // Avatar paths from the server are relative, so each is prefixed
                                // with the image host before use.
                                urlList.add("https://image.app.example" + userList.get(i).getHeadImgUrl());
                                headUrls[i] = "https://image.app.example" + userList.get(i).getHeadImgUrl();
                            }
                            generateBitmap(headUrls);
                        }
                    }
                });
    }

    /**
     * Merges the avatars into one square bitmap of size 50 with a 1-unit white gap between tiles;
     * the combined bitmap is handed to uploadFile when the library reports completion.
     */
    private void generateBitmap(String[] headUrls) {
        CombineBitmap.init(getContext())
                .setLayoutManager(new WechatLayoutManager())
                .setGap(1)
                .setGapColor(Color.WHITE)
                .setSize(50)
                .setUrls(headUrls)
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        uploadFile(bitmap);
                    }
                })
                .build();
    }

    private void uploadFile(Bitmap bitmap) {
        /*****需要把生成的头像bitmap转成file文件********/
        File file = new File(Environment.getExternalStorageDirectory(), "photo");
        if (!file.exists()) {
            file.mkdir();
        }
        // Naming by current milliseconds gives each upload its own file rather than overwriting an
        // earlier one.
        String fileName = System.currentTimeMillis() + ".jpg";
        File imageFile = new File(file, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            // Quality 100 keeps the merged avatar at the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            // A write failure ends the chain here, so the party image is left unchanged.
            e.printStackTrace();
            return;
        }
        // Sends the saved JPEG as a multipart file under the form field "request".
        OkHttpUtils.post()
                .addFile("request", imageFile.getName(), imageFile)
                .url("https://api.app.example/api/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        ImageUrlList imageUrlList = new Gson().fromJson(response, ImageUrlList.class);
                        if (imageUrlList.getCode() == 200) {
                            // Only the first URL of the returned list is used as the new party
                            // image.
                            if (imageUrlList.getResult() != null && imageUrlList.getResult().size() > 0) {
                                updateImage(imageUrlList.getResult().get(0));
                            }
                        }
                    }
                });

    }

    /**
     * Stores the uploaded URL on mGameDto and posts the whole party object back, so any other
     * fields on it are sent as they were when pass() received it.
     */
    private void updateImage(String headImgUrl) {
        mGameDto.setheadImgUrl(headImgUrl);
        String json = new Gson().toJson(mGameDto);
        OkHttpUtils.postString()
                .url("https://api.app.example/api/SetParty")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        BooleanResult booleanResult = new Gson().fromJson(response, BooleanResult.class);
                        if (booleanResult.getCode() == 200) {
                            if (booleanResult.isResult()) {
                                Logger.d("更新头像成功");
                            }
                        }
                    }
                });

    }

    /**
     * Routes a plain-notice click by the record's behaviorType, read from noticeList at the
     * clicked position; userId is used only for type 1.
     */
    @Override
    public void onItemClick(int position, String userId) {
        int behaviorType = noticeList.get(position).getBehaviorType();
        NewsDto newsInfo = noticeList.get(position).getNewsInfo();
        // Type 1 opens the other user's home page, and only when the id is non-empty.
        if (behaviorType == 1) {
            if (!TextUtils.isEmpty(userId)) {
                OtherHomePageActivity.actionStart(getContext(), userId);
            }
        } else if (behaviorType == 10 || behaviorType == 12 || behaviorType == 20
                || behaviorType == 22 || behaviorType == 60 || behaviorType == 14 || behaviorType == 15) {
            if (newsInfo != null) {
                ARouter.getInstance().build("/new/detail").withString("news_id", newsInfo.getNewsID()).navigation();
            }
        } else if (behaviorType == 24 || behaviorType == 25) {
            if (newsInfo != null) {
                ARouter.getInstance().build("/impress/detail").withString("news_id", newsInfo.getNewsID()).navigation();
            }

        } else if (behaviorType == 17 || behaviorType == 26 || behaviorType == 27) {
            if (newsInfo != null) {
                ARouter.getInstance().build("/new/detail").withString("news_id", newsInfo.getNewsID()).navigation();
            }
        } else if (behaviorType == 180 || behaviorType == 181) {
            BaseWebActivity.actionStart(getContext(), "", "https://html5.app.example/game/index.html#/home?userId=" + UserCenter.getInstance().getUserID());
        } else {
            if (newsInfo != null) {
                SecretDetailActivity.actionStart(getContext(), newsInfo.getNewsID());
            }
        }
    }

    @Override
    public void onUserClick(String id, String userId) {
        updateMessageStatus(id);
        if (!TextUtils.isEmpty(userId)) {
            OtherHomePageActivity.actionStart(getContext(), userId);
        }
    }

    /**
     * Sends a relation request from the current user to userId with operation, object type and
     * level all 1.
     */
    @Override
    public void onFocus(String userId) {
        UserRelationReq req = new UserRelationReq();
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(userId);
        req.setOperatType(1);
        req.setObjectType(1);
        req.setLevel(1);
        OkHttpUtils.postString()
                .url("https://api.app.example/api/SetUserRelation")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        if (result.getCode() == 200) {
                            // A 200 response is broadcast as RefreshRelationEvent so other
                            // subscribers can reload relation state.
                            EventBus.getDefault().post(new RefreshRelationEvent());
                        }
                    }
                });
    }

    @Override
    public void onAgreePublicClick(String id, String newsId, String userId) {
        setHonestNet(id, newsId, userId);
    }


    @Override
    public void onClaim(String Id, String newID, String userID) {
        // The claim request is sent only after the user confirms in the dialog; dismissing it
        // sends nothing.
        MsgDialog.showDialog(getActivity(), getString(R.string.claim_love_sure), view -> claimLove(Id, newID, userID));
    }

    /**
     * Posts the notice's own userId and newsId as the claim, then marks record Id handled once any
     * response arrives, without checking its code.
     */
    private void claimLove(String Id, String newsId, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userID", userId);
        map.put("newsID", newsId);
        String json = new Gson().toJson(map);
        OkHttpUtils.postString()
                .url("https://api.app.example/api/SetClaim")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        updateMessageStatus(Id);
                    }
                });
    }

    /**
     * Sends the current user as userID and the notice's user as personID for the given news, and
     * marks record Id handled only on a 200 code.
     */
    private void setHonestNet(String Id, String newId, String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("newsID", newId);
        map.put("userID", UserCenter.getInstance().getUserID());
        map.put("personID", userId);
        OkHttpUtils.postString()
                .url("https://api.app.example/api/SetHonest")
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        if (result.getCode() == 200) {
                            updateMessageStatus(Id);
                        }
                    }
                });
    }
}
