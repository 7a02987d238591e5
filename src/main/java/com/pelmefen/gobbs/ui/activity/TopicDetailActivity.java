/*
 * Lists the posts under one topic. It is opened with either a TopicDto or a topic ID and name,
 * which init resolves into topicID and topicName. Pages of ten posts are fetched by JSON POST into
 * dataList and shown through NewsAdapter, with a total-count label and an empty view for page 1.
 * Row callbacks open post details or comments, show a share popup, or toggle a like. A like is
 * sent to the server first; on success the post's bean is updated in place, its row is redrawn,
 * and EventBus events carry the new state to other screens.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.GetTopicDetailRequest;
import com.pelmefen.gobbs.bean.request.SetPraiseRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.event.PraiseRefreshFocusEvent;
import com.pelmefen.gobbs.event.PraiseRefreshRecommendEvent;
import com.pelmefen.gobbs.event.PraiseRefreshSchoolEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserHomeEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserNewsEvent;
import com.pelmefen.gobbs.model.dto.TopicDto;
import com.pelmefen.gobbs.ui.adapter.NewsAdapter;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class TopicDetailActivity extends BaseActivity {

    /**
     * 标题栏
     */
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;

    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.tvTopicTitle)
    TextView tvTopicTitle;

    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;

    @BindView(R.id.llContent)
    LinearLayout llContent;

    @BindView(R.id.tvCountNum)
    TextView tvCountNum;

    @BindView(R.id.iv_publish_news)
    ImageView ivPublishNews;

    /**
     * Posts shown by newsItemAdapter. A page-1 reply replaces this reference and later pages
     * append to it, and every row callback indexes into it by adapter position.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> dataList = new ArrayList<>();

    private NewsAdapter newsItemAdapter;

    /**
     * Set in init from the TopicDto extra when present, otherwise from the string extras.
     */
    private String topicID;

    private String topicName;

    /**
     * Null when the screen was opened with the ID-and-name overload.
     */
    private TopicDto mTopicDetail;

    /**
     * One-based page of ten posts, turned into the request's skip.
     */
    private int pageNum = 1;

    /**
     * Opens the topic by ID and name; in this case mTopicDetail stays null.
     */
    public static void actionStart(Context context,String topicID,String topicName){
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicID",topicID);
        intent.putExtra("topicName",topicName);
        context.startActivity(intent);
    }

    /**
     * Opens the topic from a TopicDto, and init reads the ID and name from it.
     */
    public static void actionStart(Context context,TopicDto topicBean){
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicBean", topicBean);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.topic));
        // The DTO extra takes priority; the string extras are read only when it is absent.
        mTopicDetail = (TopicDto) getIntent().getSerializableExtra("topicBean");
        if(mTopicDetail != null){
            topicID = mTopicDetail.getTopicID();
            topicName = mTopicDetail.getName();
        }else{
            topicID = getIntent().getStringExtra("topicID");
            topicName = getIntent().getStringExtra("topicName");
        }
        rvData.setLayoutManager(new LinearLayoutManager(this));
        newsItemAdapter = new NewsAdapter(this,dataList);
        rvData.setAdapter(newsItemAdapter);
        // Each callback ignores the tap when SystemUtils.isNotFastClick(1000) returns false, then
        // reads the post at the tapped position.
        newsItemAdapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(!SystemUtils.isNotFastClick(1000)){
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                // If the post has group info with a non-empty group ID, the tap does nothing. With
                // an empty group ID, or with no group info, the author type decides: type 0 opens
                // the post, and any other type shows the group-news toast.
                if(bean.getGroupInfo() != null){
                    if(TextUtils.isEmpty(bean.getGroupInfo().getGroupID())){
                        if(bean.getUserInfo().getType() == 0){
                            NewsDetailActivity.actionStart(TopicDetailActivity.this,bean.getNewsID());
                        }else{
                            Toast.makeText(TopicDetailActivity.this, getString(R.string.group_news),Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    if(bean.getUserInfo().getType() == 0){
                        NewsDetailActivity.actionStart(TopicDetailActivity.this,bean.getNewsID());
                    }else{
                        Toast.makeText(TopicDetailActivity.this, getString(R.string.group_news),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCommentClick(View view, int position) {
                if(!SystemUtils.isNotFastClick(1000)){
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                // Only the comment button passes the extra true flag; the item tap opens the same
                // screen without it.
                NewsDetailActivity.actionStart(TopicDetailActivity.this,bean.getNewsID(),true);
            }

            @Override
            public void oShareClick(View view, int position) {
                if(!SystemUtils.isNotFastClick(1000)){
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                // The share image is the video thumbnail path if there is one, otherwise the first
                // image's path, each prefixed with the image host. If there is neither, it stays
                // an empty string.
                String shareImage  = "";
                if (!TextUtils.isEmpty(bean.getVideoImageUrl())) {
                    shareImage += "https://image.social.example" + bean.getVideoImageUrl();
                } else if (bean.getImageList() != null && bean.getImageList().size() > 0) {
                    shareImage += "https://image.social.example" + bean.getImageList().get(0).getUrl();
                }
                SharePopView sharePopView = new SharePopView(TopicDetailActivity.this);
                // An effectively final copy, so that the listener below can capture it.
                String finalShareImage = shareImage;
                // The chosen platform gets a title built from the author's user name, the post
                // text as its body, and a post link built from the news ID.
                sharePopView.setShareListener(new SharePopView.ShareClickListener() {
                    @Override
                    public void onShare(SHARE_MEDIA media) {
                        startShare(media,"来自" + bean.getUserInfo().getUserName() + "的新鲜事",bean.getContents(),"https://www.social.example/postDetail.html?postId=" + bean.getNewsID(), finalShareImage);
                    }
                });
                new XPopup.Builder(TopicDetailActivity.this)
                        .asCustom(sharePopView)
                        .show();
            }

            @Override
            public void onPraiseClick(View view, int position) {
                if(!SystemUtils.isNotFastClick(1000)){
                    return;
                }
                // The position is passed so the reply can redraw that row.
                setPraiseNet(dataList.get(position),position);
            }
        });


    }

    @Override
    protected void loadData() {
        // The title comes from the topicName set in init.
        tvTopicTitle.setText(topicName);
        ivPublishNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no topicID, the whole DTO is forwarded to the publish screen; otherwise the
                // ID and name are sent.
                if(TextUtils.isEmpty(topicID)){
                    PublishNewsActivity.actionStart(TopicDetailActivity.this,mTopicDetail);
                }else{
                    PublishNewsActivity.actionStart(TopicDetailActivity.this,topicID,topicName);
                }
            }
        });

        // pageNum is 1 here, so this loads the first ten posts.
        getDataNet();
    }

    private void getDataNet(){
        showLoading();
        GetTopicDetailRequest request = new GetTopicDetailRequest();
        // The offset is (pageNum - 1) * 10; for example, page 2 gives skip 10.
        request.setSkip((pageNum - 1) * 10);
        request.setCount(10);
        request.setTopicID(topicID);
        request.setNewsType(1);
        request.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils.postString()
                .url("https://api.social.example/app/GetTopicNewsList")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure nothing changes, and pageNum stays the same.
                        hideLoading();
                        Logger.e(e.getMessage());
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        GetNewsResponse newsResponse = new Gson().fromJson(response, GetNewsResponse.class);
                        // Only a 200 code is applied, and every such reply refreshes the count
                        // label from the reported total.
                        if (newsResponse.getCode() == 200) {
                            tvCountNum.setText(newsResponse.getResult().getTotalCount() + "条新鲜事");
                            if(pageNum == 1){
                                dataList = newsResponse.getResult().getDataList();
                                // The empty view is chosen only on page 1, and it hides the whole
                                // content block, not just the list.
                                if(dataList.size() == 0){
                                   rlEmpty.setVisibility(View.VISIBLE);
                                   llContent.setVisibility(View.GONE);
                                }else{
                                    rlEmpty.setVisibility(View.GONE);
                                    llContent.setVisibility(View.VISIBLE);
                                }
                            }else{
                                dataList.addAll(newsResponse.getResult().getDataList());
                            }
                            // pageNum advances on every successful reply, even an empty one. The
                            // adapter is handed the list again because a page-1 reply swaps the
                            // reference.
                            pageNum++;
                            newsItemAdapter.setDataList(dataList);
                        }
                    }
                });
    }

    /**
     * Toggles the like on a post. The request sets like or unlike from the bean's current state.
     * On success the bean's count and flag are updated, the row at position is redrawn, and the
     * new state is broadcast.
     */
    private void setPraiseNet(GetNewsResponse.ResultBean.DataListBean bean,int position){
        SetPraiseRequest request = new SetPraiseRequest();
        // The news ID is sent as both the object ID and the parent ID.
        request.setObjectID(bean.getNewsID());
        request.setParentID(bean.getNewsID());
        request.setUserID(UserCenter.getInstance().getUserID());
        // The person is the post's author, while gender and school come from the signed-in user's
        // info.
        request.setPersonID(bean.getUserInfo().getUserID());
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        // likeType is 2 when isIsLike() reports the post as already liked, and 1 otherwise.
        if(bean.isIsLike()){
            request.setLikeType(2);
        }else{
            request.setLikeType(1);
        }
        HashMap<String,String> behaviorType = new HashMap<>();
        // The map is keyed by the author's user ID.
        behaviorType.put(bean.getUserInfo().getUserID(),"10");
        request.setBehaviorType(behaviorType);
        OkHttpUtils.postString()
                .url("https://api.social.example/app/SetLike")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request leaves the bean and the row unchanged.
                        Logger.e(e.getMessage());
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResponse likeResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (likeResponse.getCode() == 200) {
                            boolean praiseStatus = !bean.isLike();
                            int praiseNum;
                            // The count moves by one: a post at 5 that isIsLike() reports as liked
                            // drops to 4, otherwise it rises to 6.
                            if (bean.isIsLike()) {
                                praiseNum = bean.getLikeCount() - 1;
                                bean.setLikeCount(praiseNum);
                            } else {
                                praiseNum = bean.getLikeCount() + 1;
                                bean.setLikeCount(praiseNum);
                            }
                            bean.setIsLike(praiseStatus);
                            newsItemAdapter.notifyItemChanged(position);
                            // The same news ID, state and count go out in five event types, so
                            // other screens showing this post can update it.
                            EventBus.getDefault().post(new PraiseRefreshSchoolEvent(bean.getNewsID(),praiseStatus,praiseNum));
                            EventBus.getDefault().post(new PraiseRefreshFocusEvent(bean.getNewsID(),praiseStatus,praiseNum));
                            EventBus.getDefault().post(new PraiseRefreshRecommendEvent(bean.getNewsID(),praiseStatus,praiseNum));
                            EventBus.getDefault().post(new PraiseRefreshUserHomeEvent(bean.getNewsID(),praiseStatus,praiseNum));
                            EventBus.getDefault().post(new PraiseRefreshUserNewsEvent(bean.getNewsID(),praiseStatus,praiseNum));
                        }
                    }
                });
    }
}
