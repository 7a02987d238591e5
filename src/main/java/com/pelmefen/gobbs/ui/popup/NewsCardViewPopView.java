/*
 * Shows a list of news items as a swipeable card stack inside a centered popup, and lets the user
 * like a card or follow its author without leaving the popup. onCreate binds the views, then
 * initManager builds the stack layout manager and adapter over the list passed to the constructor
 * and wires the adapter's click callbacks. Likes and follows are sent to the server as JSON POSTs.
 * Only a response with code 200 changes the shared list items, redraws that card and posts
 * EventBus refresh events. The popup is also its own swipe listener, and once the last card is
 * swiped it hands the same list back to the adapter.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.request.SetPraiseRequest;
import com.pelmefen.gobbs.bean.request.SetUserRelationRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.event.FocusChangeRefreshAlumniRecordEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshMineEvent;
import com.pelmefen.gobbs.event.PraiseRefreshFocusEvent;
import com.pelmefen.gobbs.event.PraiseRefreshRecommendEvent;
import com.pelmefen.gobbs.event.PraiseRefreshSchoolEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserHomeEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserNewsEvent;
import com.pelmefen.gobbs.model.dto.TopicDto;
import com.pelmefen.gobbs.ui.activity.LocationDetailActivity;
import com.pelmefen.gobbs.ui.activity.NewsDetailActivity;
import com.pelmefen.gobbs.ui.activity.TopicDetailActivity;
import com.pelmefen.gobbs.ui.activity.UserActivity;
import com.pelmefen.gobbs.ui.adapter.NewsCardViewAdapter;
import com.pelmefen.gobbs.utils.UserCenter;
import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.logger.Logger;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class NewsCardViewPopView extends CenterPopupView implements CardStackListener {


    @BindView(R.id.cardView)
    CardStackView cardView;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    private CardStackLayoutManager manager;
    private NewsCardViewAdapter cardViewAdapter;
    /**
     * Shared with the adapter: every click callback indexes it by adapter position, and the
     * network callbacks change its items in place.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> newsList;

    /**
     * Only stores the list, because the bound views do not exist until onCreate runs.
     */
    public NewsCardViewPopView(Context context, List<GetNewsResponse.ResultBean.DataListBean> newsList) {
        super(context);
        this.newsList = newsList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_news_card_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must happen before initManager, which uses cardView; without it the field would
        // still be null.
        ButterKnife.bind(this);
        initManager();

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initManager() {
        // Passing this makes the popup receive the swipe callbacks at the bottom of the class.
        manager = new CardStackLayoutManager(getContext(), this);
        manager.setStackFrom(StackFrom.Right);
        // Three cards are shown stacked toward the right, each lower one offset by 80 and scaled
        // by 0.95. A drag past the 0.3 threshold ratio counts as a swipe, and the card tilts up to
        // 20 degrees while dragged.
        manager.setVisibleCount(3);
        manager.setTranslationInterval(80.0f);
        manager.setScaleInterval(0.95f);
        manager.setSwipeThreshold(0.3f);
        manager.setMaxDegree(20.0f);
        // Only horizontal swipe directions are accepted, even though vertical scrolling is enabled
        // just below.
        manager.setDirections(Direction.HORIZONTAL);
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(true);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        manager.setOverlayInterpolator(new LinearInterpolator());

        // The adapter also receives the manager, and it holds the same list object as this popup,
        // so changes made here are seen by it.
        cardViewAdapter = new NewsCardViewAdapter(getContext(), newsList, manager);
        cardView.setLayoutManager(manager);
        cardView.setAdapter(cardViewAdapter);

        /**
         * 动态内容的adapter的回掉
         */
        cardViewAdapter.setOnItemClickListener(new NewsCardViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//打开动态详情
                // Unlike the avatar click, this leaves the popup open behind the detail screen.
                NewsDetailActivity.actionStart(getContext(), newsList.get(position).getNewsID());
            }

            @Override
            public void onItemHeadClick(View view, int position) {
                UserActivity.actionStart(getContext(), newsList.get(position).getUserInfo().getUserID());
                // Closes the popup once the profile screen has been launched.
                dismiss();
            }

            @Override
            public void onItemAddressClick(View view, int position) {
                GetNewsResponse.ResultBean.DataListBean dataListBean = newsList.get(position);
                LocationDetailActivity.actionStart(getContext(), dataListBean.getLocation());
            }

            @Override
            public void onItemCommentClick(View view, int position) {
                // The extra true argument is the only difference from the plain item click.
                NewsDetailActivity.actionStart(getContext(), newsList.get(position).getNewsID(), true);
            }

            @Override
            public void onItemTopicClick(View view, int position) {
                GetNewsResponse.ResultBean.DataListBean dataBean = newsList.get(position);
                // Only the first topic is opened; an empty topic list makes the click do nothing.
                if (dataBean.getTopicList().size() > 0) {
                    TopicDto topicDto = dataBean.getTopicList().get(0);
                    TopicDetailActivity.actionStart(getContext(), topicDto.getTopicID(), topicDto.getName());
                }

            }

            @Override
            public void onItemFocusClick(View view, int position) {
                GetNewsResponse.ResultBean.DataListBean dataBean = newsList.get(position);
                // The request is chosen from the current relation: 0 or 2 sends a follow (1), and
                // 1 or 3 sends an unfollow (2). Any other value leaves operatType at 0, and that
                // value is still sent.
                int oldType = dataBean.getUserInfo().getRelationType();
                int operatType = 0;
                switch (oldType) {
                    case 0:
                    case 2:
                        //关注
                        operatType = 1;
                        break;
                    case 1:
                    case 3:
                        //取消
                        operatType = 2;
                        break;
                }

                // oldType, the item and its position go along so the response handler can update
                // exactly this card.
                setUserRelationTypeNet(operatType, dataBean.getUserInfo().getUserID(), oldType, dataBean, position);
            }

            @Override
            public void onItemPraiseClick(View view, int position) {
                GetNewsResponse.ResultBean.DataListBean bean = newsList.get(position);
                setPraiseNet(bean, position);
            }
        });

    }

    /**
     * Toggles the like on one news item, using the news ID as both object and parent ID: likeType
     * is 2 when the item is already liked and 1 otherwise. The local item changes only after a 200
     * response, so a failed call leaves the card as it was.
     */
    private void setPraiseNet(GetNewsResponse.ResultBean.DataListBean bean, int position) {

        SetPraiseRequest setPraiseRequest = new SetPraiseRequest();
        setPraiseRequest.setObjectID(bean.getNewsID());  //点赞的源主体ID
        setPraiseRequest.setParentID(bean.getNewsID());  //点赞的父主体ID
        setPraiseRequest.setUserID(UserCenter.getInstance().getUserID()); //用户ID
        setPraiseRequest.setPersonID(bean.getUserInfo().getUserID());  //点赞对象的用户ID
        // Reads the signed-in user's gender and school from UserCenter, so that profile and its
        // school must already be loaded before a like is sent.
        setPraiseRequest.setGender(UserCenter.getInstance().getUserInfo().getGender()); //点赞用户的性别
        setPraiseRequest.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID()); //学校ID
        if (bean.isIsLike()) {
            setPraiseRequest.setLikeType(2);
        } else {
            setPraiseRequest.setLikeType(1);
        }

        HashMap<String, String> hasMap = new HashMap<>();
        // The behavior map holds a single entry, keyed by the author's user ID.
        hasMap.put(bean.getUserInfo().getUserID(), "10");
        setPraiseRequest.setBehaviorType(hasMap);

        String jsonStr = new Gson().toJson(setPraiseRequest);

        OkHttpUtils.postString()
                .url("https://api.app.example/App/SetLike")   //点赞
                .content(jsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    // Transport or HTTP failures only log and show a toast; the item and the card
                    // stay unchanged.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResponse successResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (successResponse.getCode() == 200) {
                            // The new state is the inverse of the old one, and the count moves
                            // with it. For example, a liked item with 5 likes becomes unliked with
                            // 4, and an unliked item with 5 becomes liked with 6.
                            boolean isPraised = !bean.isLike();
                            int changeCount;
                            if (bean.isIsLike()) {
                                changeCount = bean.getLikeCount() - 1;
                                bean.setLikeCount(changeCount);
                            } else {
                                changeCount = bean.getLikeCount() + 1;
                                bean.setLikeCount(changeCount);
                            }
                            // The flag is written only after the count has been computed from the
                            // old state; setting it first would reverse the direction of the count
                            // change.
                            bean.setIsLike(isPraised);
                            // Redraws just this card from the changed item.
                            cardViewAdapter.notifyItemChanged(position);
                            // The same news ID, new state and count are posted as five separate
                            // event types, one after another.
                            EventBus.getDefault().post(new PraiseRefreshRecommendEvent(bean.getNewsID(), isPraised, changeCount));
                            EventBus.getDefault().post(new PraiseRefreshFocusEvent(bean.getNewsID(), isPraised, changeCount));
                            EventBus.getDefault().post(new PraiseRefreshSchoolEvent(bean.getNewsID(), isPraised, changeCount));
                            EventBus.getDefault().post(new PraiseRefreshUserHomeEvent(bean.getNewsID(), isPraised, changeCount));
                            EventBus.getDefault().post(new PraiseRefreshUserNewsEvent(bean.getNewsID(), isPraised, changeCount));
                        } else {
                            Toast.makeText(getContext(), successResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends a follow or unfollow for personId. On a 200 response it moves the item's relation type
     * locally: a follow maps 0 to 1 and 2 to 3, and an unfollow maps 1 to 0 and 3 to 2.
     */
    private void setUserRelationTypeNet(int operatType, String personId, int oldType, GetNewsResponse.ResultBean.DataListBean dataBean, int position) {

        SetUserRelationRequest request = new SetUserRelationRequest();
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(personId);
        request.setOperatType(operatType);//  关注 Focus = 1,取消Focus = 2
        request.setObjectType(1); // 1为用户
        request.setLevel(1);// 关注关系的等级

        final String jsonStr = new Gson().toJson(request);
        OkHttpUtils.postString()
                .url("https://api.app.example/App/SetUserRelation")   //关注
                .content(jsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResponse successResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (successResponse.getCode() == 200) {
                            if (operatType == 1) {
                                // An oldType that matches no case leaves relationType as it was,
                                // yet the card is still redrawn and both events are still posted.
                                switch (oldType) {
                                    case 0:
                                        dataBean.getUserInfo().setRelationType(1);
                                        break;
                                    case 2:
                                        dataBean.getUserInfo().setRelationType(3);
                                        break;
                                }
                            } else {
                                switch (oldType) {
                                    case 1:
                                        dataBean.getUserInfo().setRelationType(0);
                                        break;
                                    case 3:
                                        dataBean.getUserInfo().setRelationType(2);
                                        break;
                                }

                            }
                            cardViewAdapter.notifyItemChanged(position);
                            // Both events carry no data, so subscribers learn only that some
                            // relation changed.
                            EventBus.getDefault().post(new FocusSuccessRefreshMineEvent());
                            EventBus.getDefault().post(new FocusChangeRefreshAlumniRecordEvent());
                        } else {
                            Toast.makeText(getContext(), successResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {

    }

    @Override
    public void onCardSwiped(Direction direction) {

        if (direction.equals(Direction.Right)) {

        }

        // The top position equals the item count only after the last card has been swiped. For
        // example, with 3 items the top position reaches 3 once all three are gone.
        if (manager.getTopPosition() == cardViewAdapter.getItemCount()) {
            paginate();
        }
    }

    private void paginate() {
        // Passes the very list the adapter already holds, so no new items are fetched here.
        cardViewAdapter.setDataList(newsList);
    }

    @Override
    public void onCardRewound() {

    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardAppeared(View view, int position) {

    }

    @Override
    public void onCardDisappeared(View view, int position) {

    }
}
