/*
 * Shows three visibility choices, marks the picked one with a green icon, and on the toolbar's
 * finish action posts the choice over EventBus and closes. The fromType extra decides the event: 0
 * posts an AddressVisibleEvent with the choice and the chosen friends, 1 posts a
 * PublishNewsVisibleEvent with the choice only. Picking the friends row opens
 * AddressVisibleChooseFriendActivity, whose result comes back as an
 * AddressVisibleChooseFriendEvent handled on the main thread. Choice 3 can only be finished after
 * that event has arrived.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.AddressVisibleChooseFriendEvent;
import com.pelmefen.gobbs.event.AddressVisibleEvent;
import com.pelmefen.gobbs.event.PublishNewsVisibleEvent;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisibleActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.ivPart)
    ImageView ivPart;
    @BindView(R.id.ivSecret)
    ImageView ivSecret;
    @BindView(R.id.ivPublic)
    ImageView ivPublic;
    @BindView(R.id.tvChooseFriend)
    TextView tvChooseFriend;

    /**
     * Read once in init; a value other than 0 or 1 posts no event, though finish still closes the
     * screen.
     */
    private int fromType;
    /**
     * Set only by the friend-list event and never reset, so it stays true if the user switches to
     * another choice and back to 3.
     */
    private boolean isChooseFriend = false;
    /**
     * 1, 2 and 3 match the public, secret and friends rows; starting at 1 means finishing without
     * a tap posts the public choice.
     */
    private int chooseType = 1;
    /**
     * Null until a friend-list event arrives; for fromType 0 it is posted with every choice,
     * including 1 and 2.
     */
    private List<UserDto> chooseList;

    public static void actionStart(Context context, int fromType) {
        Intent intent = new Intent(context, VisibleActivity.class);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_visible;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {
        // A missing extra reads as 0, so the screen then posts the address event.
        fromType = getIntent().getIntExtra("fromType", 0);
        toolBar.setTitle(getString(R.string.who_can_see));
        toolBar.showDivider();
        toolBar.setRightText(getString(R.string.finish));
        toolBar.setRightListener(v -> {
            // Choice 3 needs a friend list first; without one a toast is shown and the screen
            // stays open.
            if (chooseType == 3) {
                if (isChooseFriend) {
                    if (fromType == 0) {
                        EventBus.getDefault().post(new AddressVisibleEvent(chooseType, chooseList));
                    } else if (fromType == 1) {
                        EventBus.getDefault().post(new PublishNewsVisibleEvent(chooseType));
                    }
                    finish();
                } else {
                    Toast.makeText(VisibleActivity.this, getString(R.string.select_open_friend), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (fromType == 0) {
                    EventBus.getDefault().post(new AddressVisibleEvent(chooseType, chooseList));
                } else if (fromType == 1) {
                    EventBus.getDefault().post(new PublishNewsVisibleEvent(chooseType));
                }
                finish();
            }
        });
    }

    @OnClick({R.id.rlPublic, R.id.rlSecret, R.id.rlPart})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rlPublic:
                // 公开
                setChoose(1);
                break;
            case R.id.rlSecret:
                // 保密
                setChoose(2);
                break;
            case R.id.rlPart:
                // 部分好友可见
                setChoose(3);
                // The row turns green before any friend is picked; if the chooser closes with no
                // event, isChooseFriend stays false and finish only shows the toast.
                AddressVisibleChooseFriendActivity.actionStart(VisibleActivity.this);
                break;
        }
    }

    /**
     * All three icons go gray first so only the chosen one is green afterwards; a value outside 1
     * to 3 is stored but leaves all three gray.
     */
    private void setChoose(int chooseType) {
        this.chooseType = chooseType;
        ivPublic.setImageDrawable(getDrawable(R.drawable.ic_choose_gray));
        ivSecret.setImageDrawable(getDrawable(R.drawable.ic_choose_gray));
        ivPart.setImageDrawable(getDrawable(R.drawable.ic_choose_gray));
        switch (chooseType) {
            case 1:
                ivPublic.setImageDrawable(getResources().getDrawable(R.drawable.ic_choose_green));
                break;
            case 2:
                ivSecret.setImageDrawable(getResources().getDrawable(R.drawable.ic_choose_green));
                break;
            case 3:
                ivPart.setImageDrawable(getResources().getDrawable(R.drawable.ic_choose_green));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressVisibleChooseFriendEvent event) {
        // Names are joined with commas and no trailing one: users A, B and C give "A,B,C". An
        // empty list leaves the label blank yet still marks friends as chosen.
        chooseList = event.getChooseList();
        String friendName = "";
        for (int i = 0; i < chooseList.size(); i++) {
            if (i == chooseList.size() - 1) {
                friendName += chooseList.get(i).getUserName();
            } else {
                friendName += (chooseList.get(i).getUserName() + ",");
            }
        }
        tvChooseFriend.setText(friendName);
        tvChooseFriend.setVisibility(View.VISIBLE);
        isChooseFriend = true;
    }
}
