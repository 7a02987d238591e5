/*
 * Shows one NewsDto as a compact card and turns taps on its parts into navigation or a like
 * request. The card holds author details, time, location with distance, expandable text, the first
 * image or a video thumbnail, the first topic, the comment count and the like count. The news item
 * comes in through setData(), or from the "news" argument after recreation. init() resolves it,
 * and loadData() reads it without a null check to fill the views. A tap on the like count calls
 * setPraiseNet(), which posts a SetPraiseReq as JSON. On a 200 result code it flips the like flag,
 * adjusts the count on the shared NewsDto and redraws through updateLikeNum(), while mPraising
 * allows only one such request at a time.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.base.BaseFragment;
import com.pelmefen.gobbs.model.dto.ImageDto;
import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.TopicDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.PublishNewsReq;
import com.pelmefen.gobbs.model.req.SetPraiseReq;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class NewsDetailFragment extends BaseFragment {

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTopicTitle)
    TextView tvTopicTitle;
    @BindView(R.id.tvAddressName)
    TextView tvAddressName;
    @BindView(R.id.tvAddressDetail)
    TextView tvAddressDetail;
    @BindView(R.id.tvContent)
    ExpandableTextView tvContent;

    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.tvPhotoCount)
    TextView tvPhotoCount;

    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvLikeNum)
    TextView tvLikeNum;
    @BindView(R.id.tvChat)
    TextView tvChat;

    /**
     * The single source of display data. setPraiseNet() changes it in place.
     */
    private NewsDto mNews;
    private Context mContext;
    /**
     * True from the moment a like request is sent until its onError or onResponse runs.
     */
    private boolean mPraising;

    /**
     * Stores the reference, not a copy. Like-count changes made here are visible to anyone else
     * holding the same NewsDto. It is kept in the arguments too, for a fragment the system
     * recreates.
     */
    public void setData(NewsDto news){
        mNews = null;
        mNews = news;
        Bundle bundle = new Bundle();
        bundle.putSerializable("news", news);
        setArguments(bundle);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_news_detail;
    }

    @Override
    protected void init() {
        mContext = getContext();
        // setData() normally fills mNews first. After the system recreates the fragment only the
        // serialized argument remains, so it is read back here. requireArguments() throws if
        // neither path supplied data.
        if (mNews == null) {
            mNews = (NewsDto) requireArguments().getSerializable("news");
        }
    }

    @Override
    protected void loadData() {
        UserDto user = mNews.getUserInfo();
        if (user != null) {
            tvName.setText(user.getUserName());
            if(user.getEnrollmentYear()!=0){
                // Needs a year of at least four digits: it keeps the characters at indexes 2 and
                // 3, so 2019 becomes "19" followed by 级.
                tvGradeName.setText(String.valueOf(user.getEnrollmentYear()).substring(2, 4)+"级");
            }

            if (user.getSchool() != null) {
                tvSchoolName.setText(user.getSchool().getFullName());
            }
            // The stored avatar path is appended to a fixed image host, so getHeadImgUrl() is
            // expected to hold a path rather than a full URL.
            GlideUtil.loadCircleHeadImage(mContext, "https://image.app.example" + user.getHeadImgUrl(), ivHead);
            // Gender 1 gets the male circle background; any other value, including 0, gets the
            // female one.
            if (user.getGender() == 1) {
                ivHead.setBackground(mContext.getDrawable(R.drawable.bg_circle_male));
            } else {
                ivHead.setBackground(mContext.getDrawable(R.drawable.bg_circle_female));
            }
        }


        // A count of 0 leaves tvCommentNum untouched.
        if(mNews.getCommentCount()!=0){
            tvCommentNum.setText(String.valueOf(mNews.getCommentCount()));
        }

        tvTime.setText(TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(mNews.getPubTime()), true));

        LocationDto locationDto = mNews.getLocation();
        if (locationDto != null) {
            LatlngDto locatAdress = locationDto.getLocatAdress();
            if(locatAdress!=null){
                // The distance is computed only when coordinates exist. Without getLocatAdress()
                // both address views keep their layout state.
                String distance = DistanceUtil.getDistance(locatAdress.getLatitude(), locatAdress.getLongitude());
                // The distance string d is shown once: after the describe text when there is no
                // remark, otherwise after the remark. Example: describe "Library" with remark
                // "Floor 2" gives the name "Library" and the detail "Floor 2 d". With an empty
                // remark the name reads "Library d" and the detail is hidden.
                if (TextUtils.isEmpty(locationDto.getDescribe())) {
                    tvAddressName.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(locationDto.getRemark())) {
                        tvAddressName.setText(locationDto.getDescribe() + " " + distance);
                    } else {
                        tvAddressName.setText(locationDto.getDescribe());
                    }
                    tvAddressName.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(locationDto.getRemark())) {
                    tvAddressDetail.setVisibility(View.GONE);
                } else {
                    tvAddressDetail.setVisibility(View.VISIBLE);
                    tvAddressDetail.setText(locationDto.getRemark() + " " + distance);
                }
            }

        }

        tvContent.setContent(mNews.getContents());

        // Only mention links react; each tap searches getMentionUserList() by name.
        tvContent.setLinkClickListener((type, mentionText, extra) -> {
            if(type.equals(LinkType.MENTION_TYPE)){
                List<PublishNewsReq.MentionBean> mentionUserList = mNews.getMentionUserList();
                if(mentionUserList!=null&&mentionUserList.size()>0){
                    // Drops the first character of the link text before comparing it with
                    // MentionBean user names. Every entry with that name and a non-empty ID opens
                    // a profile, so duplicate names open one page per entry.
                    String userName = mentionText.substring(1, mentionText.length());
                    for(PublishNewsReq.MentionBean bean:mentionUserList){
                        if(bean.getUserName().equals(userName)&& !TextUtils.isEmpty(bean.getUserID())){
                            OtherHomePageActivity.actionStart(getContext(),bean.getUserID());
                        }
                    }
                }
            }
        });

        // Assumes getImageList() is non-null. Only the first image is shown, but the badge shows
        // the total, so three images give "+3". A single image hides the badge.
        if (mNews.getImageList().size() > 0) {
            ImageDto image = mNews.getImageList().get(0);
            GlideUtil.loadImage(mContext, "https://image.app.example" + image.getUrl(), ivPhoto);
            if (mNews.getImageList().size() > 1) {
                tvPhotoCount.setVisibility(View.VISIBLE);
                tvPhotoCount.setText("+" + mNews.getImageList().size());
            } else {
                tvPhotoCount.setVisibility(View.GONE);
            }
        } else {
            tvPhotoCount.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.GONE);
        }

        // The video thumbnail does not depend on the image branch, so an item with both images and
        // a video shows both views.
        if (!TextUtils.isEmpty(mNews.getVideoUrl())) {
            ivVideo.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(mContext, "https://image.app.example" + mNews.getVideoImageUrl(), ivVideo);
        } else {
            ivVideo.setVisibility(View.GONE);
        }

        // Assumes getTopicList() is non-null; only the first topic's name is shown.
        if (mNews.getTopicList().size() != 0) {
            tvTopicTitle.setVisibility(View.VISIBLE);
            tvTopicTitle.setText(mNews.getTopicList().get(0).getName());
        }

        // Draws the like count and icon from the same mNews fields that setPraiseNet() changes
        // later.
        updateLikeNum();
    }

    /**
     * A zero like count shows no number.
     */
    private void updateLikeNum() {
        tvLikeNum.setText(mNews.getLikeCount() != 0 ? String.valueOf(mNews.getLikeCount()) : "");
        Drawable drawable;
        if (mNews.isLike()) {
            drawable = mContext.getDrawable(R.drawable.ic_praise_red);
        } else {
            drawable = mContext.getDrawable(R.drawable.ic_praise_gray);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without them the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLikeNum.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * One handler serves all tapped views and tells them apart by id. The ivPhoto and tvCommentNum
     * cases ignore a tap when SystemUtils.isNotFastClick(1000) returns false. tvLikeNum relies on
     * mPraising instead.
     */
    @OnClick({R.id.ivHead, R.id.tvTopicTitle, R.id.ivPhoto, R.id.llContent, R.id.tvLikeNum, R.id.rlAddress, R.id.tvChat, R.id.tvCommentNum})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivHead:
                if(mNews.getUserInfo()!=null&&!TextUtils.isEmpty(mNews.getUserInfo().getUserID())){
                    OtherHomePageActivity.actionStart(getContext(),mNews.getUserInfo().getUserID());
                }
                break;
            case R.id.tvTopicTitle:
                if (mNews.getTopicList().size() > 0) {
                    TopicDto topicDto = mNews.getTopicList().get(0);
                    TopicDetailActivity.actionStart(getContext(), topicDto.getTopicID(), topicDto.getName());
                }
                break;

            case R.id.tvChat:
                UserDto userInfo = mNews.getUserInfo();
                if (userInfo != null) {
                    // Opens a chat keyed by the author's getYunXinID(), not getUserID().
                    NimUIKit.startP2PSession(getContext(), userInfo.getYunXinID());
                }
                break;
            case R.id.tvCommentNum:
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                // Uses the same route as the llContent case, adding need_comment=true.
                ARouter.getInstance().build("/new/detail")
                        .withString("news_id", mNews.getNewsID())
                        .withBoolean("need_comment", true)
                        .navigation();
                break;
            case R.id.ivPhoto:
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                // A video takes priority: when getVideoUrl() is non-empty, the photo tap plays it
                // even if images exist. The video path and its thumbnail both get the image host
                // prefix.
                if (!TextUtils.isEmpty(mNews.getVideoUrl())) {
                    ShowVideoActivity.actionStart(mContext, "https://image.app.example"+mNews.getVideoUrl(), "https://image.app.example"+mNews.getVideoImageUrl());
                } else {
                    // Otherwise every image path is prefixed, and the list opens at index 0.
                    List<String> urlList = new ArrayList<>();
                    for (ImageDto dto : mNews.getImageList()) {
                        urlList.add("https://image.app.example" + dto.getUrl());
                    }
                    ShowPhotoActivity.actionStart(mContext, urlList, 0);
                }
                break;
            case R.id.llContent:
                ARouter.getInstance().build("/new/detail")
                        .withString("news_id", mNews.getNewsID())
                        .navigation();
                break;
            case R.id.rlAddress:
                NewsLocationDetailActivity.actionStart(getContext(), mNews.getLocation());
                break;
            case R.id.tvLikeNum:
                setPraiseNet();
                break;
            default:
                break;
        }
    }

    private void setPraiseNet() {
        // Returns silently while a request is pending or when the news has no author, because the
        // author's ID is needed for PersonID and the behavior map.
        if (mPraising || mNews.getUserInfo() == null) {
            return;
        }
        SetPraiseReq setPraiseReq = new SetPraiseReq();
        // The news ID fills both ObjectID and ParentID.
        setPraiseReq.setObjectID(mNews.getNewsID());
        setPraiseReq.setParentID(mNews.getNewsID());
        setPraiseReq.setUserID(UserCenter.getInstance().getUserID());
        // getUserInfo() was checked for null at the start of this method.
        setPraiseReq.setPersonID(mNews.getUserInfo().getUserID());
        // Reads the signed-in user's gender and school from UserCenter. A null school is sent as
        // an empty SchoolID.
        setPraiseReq.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        if(schoolDto!=null){
            setPraiseReq.setSchoolID(schoolDto.getSchoolID());
        }else{
            setPraiseReq.setSchoolID("");
        }
        // 2 cancels an existing like, 1 adds one
        if(mNews.isIsLike()){
            setPraiseReq.setLikeType(2);
        }else{
            setPraiseReq.setLikeType(1);
        }

        // Keyed by the author's user ID with the fixed value "10".
        HashMap<String, String> map = new HashMap<>();
        map.put(mNews.getUserInfo().getUserID(), "10");
        setPraiseReq.setBehaviorType(map);

        // Set before the asynchronous call, so a second tap during the request is dropped by the
        // guard above.
        mPraising = true;
        OkHttpUtils.postString()
                .url("https://api.app.example/ZouMe/SetLike")
                .content(new Gson().toJson(setPraiseReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Also reset on failure so the user can tap again. The exception message
                        // is toasted with the application context.
                        mPraising = false;
                        ToastUtils.INSTANCE.showToast(BaseApplication.getAppContext(), e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Reset before parsing, so the flag clears even if the JSON cannot be
                        // read.
                        mPraising = false;
                        Logger.e(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        // Any code other than 200 leaves the count and icon unchanged and shows
                        // nothing.
                        if (result.getCode() == 200) {
                            // The new flag is the negation of isLike(), while the direction of the
                            // count follows isIsLike(). With a count of 5 and isIsLike() true the
                            // count becomes 4; otherwise it becomes 6. The NewsDto is updated in
                            // place and then redrawn.
                            boolean isLike = !mNews.isLike();
                            if(mNews.isIsLike()){
                                mNews.setLikeCount(mNews.getLikeCount() - 1);
                            }else{
                                mNews.setLikeCount(mNews.getLikeCount() + 1);
                            }
                            mNews.setIsLike(isLike);
                            updateLikeNum();
                        }
                    }
                });
    }

}
