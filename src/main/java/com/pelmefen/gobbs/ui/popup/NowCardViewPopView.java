/*
 * Shows a list of "now" items as a swipeable card stack in a centered popup, with voice playback
 * on each card and a follow toggle for its author. onCreate binds the views, builds the stack and
 * adapter, then creates an AudioPlayer whose Handler messages update the playing flag of the top
 * card. The isPlaying and nowPlayingPosition fields are shared by the play button, the swipe
 * listener and onDismiss, so audio is paused when a card is swiped away or the popup closes. A
 * follow changes the item only after a 200 response.
 */
package com.pelmefen.gobbs.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.request.SetUserRelationRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetNowResponse;
import com.pelmefen.gobbs.event.FocusChangeRefreshAlumniRecordEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshMineEvent;
import com.pelmefen.gobbs.ui.activity.UserActivity;
import com.pelmefen.gobbs.ui.adapter.NowCardViewAdapter;
import com.pelmefen.gobbs.utils.UserCenter;
import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.logger.Logger;
import com.shuyu.waveview.AudioPlayer;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class NowCardViewPopView extends CenterPopupView implements CardStackListener {

    @BindView(R.id.cardView)
    CardStackView cardView;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Set on play and pause clicks before the player reports back, and corrected by player
     * messages; swipe and dismiss read it to decide whether to stop audio.
     */
    private boolean isPlaying = false;

    private CardStackLayoutManager manager;
    private NowCardViewAdapter cardViewAdapter;
    private Activity mActivity;
    private List<GetNowResponse.ResultBean.DataListBean> nowList;
    private AudioPlayer audioPlayer;
    /**
     * Index of the card last tapped to play or pause. pauseNowPlay clears this item, and the value
     * stays 0 until the first play click.
     */
    private int nowPlayingPosition;
    /**
     * The constructor context, used to look up the error string.
     */
    private Context mContext;

    /**
     * activity is only passed on to the adapter.
     */
    public NowCardViewPopView(Context context, Activity activity, List<GetNowResponse.ResultBean.DataListBean> nowList) {
        super(context);
        this.mContext = context;
        this.mActivity = activity;
        this.nowList = nowList;
    }

    @Override
    protected int getImplLayoutId() {
        // Reuses the news popup layout, so that layout must provide the cardView and ivClose IDs
        // bound here.
        return R.layout.pop_news_card_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The handler created by initAudioPlayer reads manager and cardViewAdapter, which
        // initManager sets up first.
        initManager();

        initAudioPlayer();

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initAudioPlayer() {
        // The no-argument Handler binds to the looper of the thread running onCreate, so player
        // messages are handled on that thread.
        audioPlayer = new AudioPlayer(getContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each message acts on the card that is currently on top of the stack.
                GetNowResponse.ResultBean.DataListBean bean = nowList.get(manager.getTopPosition());
                switch (msg.what) {
                    case 1:
                        break;
                    case 2:
                        //开始播放
                        isPlaying = true;
                        bean.setPlaying(true);
                        cardViewAdapter.notifyItemChanged(manager.getTopPosition());
                        break;
                    case 0:
                        //关闭更新
                        isPlaying = false;
                        bean.setPlaying(false);
                        cardViewAdapter.notifyItemChanged(manager.getTopPosition());
                        break;
                    // The error toast appears only while playback is believed to be running, so
                    // errors that arrive after a stop stay silent.
                    case -28:
                        //播放出错
                        if (isPlaying) {
                            isPlaying = false;
                            bean.setPlaying(false);
                            cardViewAdapter.notifyItemChanged(manager.getTopPosition());
                            Toast.makeText(getContext(), mContext.getString(R.string.no_record_permission), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }

        });

    }

    private void initManager() {
        manager = new CardStackLayoutManager(getContext(), this);
        manager.setStackFrom(StackFrom.Right);
        manager.setVisibleCount(3);
        manager.setTranslationInterval(80.0f);
        manager.setScaleInterval(0.95f);
        manager.setSwipeThreshold(0.3f);
        manager.setMaxDegree(20.0f);
        manager.setDirections(Direction.HORIZONTAL);
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(true);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        manager.setOverlayInterpolator(new LinearInterpolator());

        cardViewAdapter = new NowCardViewAdapter(getContext(), nowList, manager, mActivity);
        // With no item animator, notifyItemChanged redraws a card in place without the default
        // change animation.
        cardView.setItemAnimator(null);
        cardView.setLayoutManager(manager);
        cardView.setAdapter(cardViewAdapter);

        /**
         * 动态内容的adapter的回掉
         */
        cardViewAdapter.setOnItemClickListener(new NowCardViewAdapter.OnItemClickListener() {
            @Override
            public void onItemPlayClick(View view, int position) {

                GetNowResponse.ResultBean.DataListBean bean = nowList.get(position);
                nowPlayingPosition = position;
                // Tapping a card that is already playing pauses it; tapping any other card plays
                // its voice URL appended to the image host. The flags flip at once, so a second
                // tap acts on the new state.
                if (bean.isPlaying()) {
                    isPlaying = false;//先于播放结果返回结果，进行标志位的初始化
                    audioPlayer.pause();
                    bean.setPlaying(false);
                } else {
                    isPlaying = true;//先于播放结果返回结果，进行标志位的初始化
                    audioPlayer.playUrl("https://image.app.example" + bean.getUserInfo().getVoiceUrl());
                    bean.setPlaying(true);
                }
                cardViewAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUserClick(View view, int position) {
                UserActivity.actionStart(getContext(), nowList.get(position).getUserInfo().getUserID());
                dismiss();
            }

            @Override
            public void onFocusChangeClick(View view, int position) {
                GetNowResponse.ResultBean.DataListBean bean = nowList.get(position);
                int oldType = bean.getUserInfo().getRelationType();
                int operatType = 0;
                // 0 or 2 sends a follow and 1 or 3 an unfollow; any other value leaves operatType
                // at 0, and that value is still sent.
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

                setUserRelationTypeNet(operatType, bean.getUserInfo().getUserID(), oldType,bean,position);
            }

        });

    }

    /**
     * Sends the relation change. On a 200 response it maps the item's relation locally (follow: 0
     * to 1, 2 to 3; unfollow: 1 to 0, 3 to 2), redraws the card and posts two data-less events. On
     * failure it only shows a toast.
     */
    private void setUserRelationTypeNet(int operatType, String personId, int oldType,GetNowResponse.ResultBean.DataListBean bean, int position) {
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
                                switch (oldType) {
                                    case 0:
                                        bean.getUserInfo().setRelationType(1);
                                        break;
                                    case 2:
                                        bean.getUserInfo().setRelationType(3);
                                        break;
                                }
                            } else {
                                switch (oldType) {
                                    case 1:
                                        bean.getUserInfo().setRelationType(0);
                                        break;
                                    case 3:
                                        bean.getUserInfo().setRelationType(2);
                                        break;
                                }

                            }
                            cardViewAdapter.notifyItemChanged(position);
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
        // Any swipe while audio is playing pauses it.
        if (isPlaying) {
            pauseNowPlay();
        }
        if (direction.equals(Direction.Right)) {
        }
        // The top position equals the item count only after the last card has been swiped, and
        // then the same list is handed back to the adapter.
        if (manager.getTopPosition() == cardViewAdapter.getItemCount()) {
            paginate();
        }
    }

    /**
     * Clears the flag of the item last played and redraws it before pausing the player; isPlaying
     * itself is left unchanged.
     */
    private void pauseNowPlay() {
        nowList.get(nowPlayingPosition).setPlaying(false);
        cardViewAdapter.notifyItemChanged(nowPlayingPosition);
        audioPlayer.pause();
    }

    private void paginate() {
        cardViewAdapter.setDataList(nowList);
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

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // pauseNowPlay runs on every dismiss, then the adapter releases its own resources. The
        // player is also stopped and dropped only if isPlaying is still set.
        pauseNowPlay();
        cardViewAdapter.onDestroy();
        if (isPlaying) {//播放状态，进行停止
            isPlaying = false;
            if (null != audioPlayer) {
                audioPlayer.pause();
                audioPlayer.stop();
                audioPlayer = null;
            }
        }

    }

}
