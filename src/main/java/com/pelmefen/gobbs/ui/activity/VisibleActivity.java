/*
 * Screen for choosing who can see a post: public, secret, or selected friends. Tapping a row calls
 * setChoose, which records chooseType and moves the green tick. The selected-friends row also
 * opens AddressVisibleChooseFriendActivity, whose result arrives as an
 * AddressVisibleChooseFriendEvent in onEvent and fills chooseList. The toolbar's finish action
 * posts the choice over EventBus, as an AddressVisibleEvent or a PublishNewsVisibleEvent depending
 * on fromType, and closes the screen.
 */
package com.pelmefen.gobbs.ui.activity;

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
import com.pelmefen.gobbs.bean.response.GetFriendRelationshipResponse;
import com.pelmefen.gobbs.event.AddressVisibleChooseFriendEvent;
import com.pelmefen.gobbs.event.AddressVisibleEvent;
import com.pelmefen.gobbs.event.PublishNewsVisibleEvent;
import com.pelmefen.gobbs.widget.CommonToolbar;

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
     * Becomes true once a friend list has arrived in onEvent; the finish action checks it only
     * when chooseType is 3.
     */
    private boolean isChooseFriend = false;
    /**
     * Filled only by onEvent, so it is null until then and is posted as null in an
     * AddressVisibleEvent if no friends were chosen.
     */
    private List<GetFriendRelationshipResponse.ResultBean> chooseList;

    private int chooseType = 1; //1 全开 2 保密 3 部分人
    private int fromType;//0 地址圈跳转 1 发布动态跳转

    @Override
    protected int bindLayout() {
        return R.layout.activity_visible;
    }

    /**
     * fromType travels as an intent extra and is read back in init.
     */
    public static void actionStart(Context context, int fromType) {
        Intent intent = new Intent(context, VisibleActivity.class);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // A missing extra defaults to 0, the address-circle path.
        fromType = getIntent().getIntExtra("fromType", 0);
        toolBar.setTitle(getString(R.string.who_can_see));
        toolBar.showDivider();
        toolBar.setRightText(getString(R.string.finish));
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Partial visibility needs a friend list first; without one a toast is shown and
                // the screen stays open.
                if (chooseType == 3) {
                    if (isChooseFriend) {
                        if (fromType == 0) {
                            EventBus.getDefault().post(new AddressVisibleEvent(chooseType, chooseList));
                        } else if (fromType == 1) {
                            // The publish path sends only the type, not chooseList.
                            EventBus.getDefault().post(new PublishNewsVisibleEvent(chooseType));
                        }
                        // A fromType other than 0 or 1 posts nothing but still finishes.
                        finish();
                    } else {
                        Toast.makeText(VisibleActivity.this,getString(R.string.select_open_friend),Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (fromType == 0) {
                        EventBus.getDefault().post(new AddressVisibleEvent(chooseType, chooseList));
                    } else if (fromType == 1) {
                        EventBus.getDefault().post(new PublishNewsVisibleEvent(chooseType));
                    }
                    finish();
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Each row maps to one chooseType; rlPart also launches the friend picker.
     */
    @OnClick({R.id.rlPublic, R.id.rlSecret, R.id.rlPart})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rlPublic:
                setChoose(1);
                break;
            case R.id.rlSecret:
                setChoose(2);
                break;
            case R.id.rlPart:
                setChoose(3);
                // The type is set to 3 before the picker opens, so if the user comes back without
                // picking, finish still demands a friend list.
                AddressVisibleChooseFriendActivity.actionStart(this);
                break;
        }
    }

    /**
     * Resets all three icons to gray and then turns the selected one green; a type outside 1–3 is
     * still stored but leaves all three icons gray.
     */
    private void setChoose(int type) {
        chooseType = type;
        ivPublic.setImageDrawable(getResources().getDrawable(R.mipmap.ic_choose_gray));
        ivSecret.setImageDrawable(getResources().getDrawable(R.mipmap.ic_choose_gray));
        ivPart.setImageDrawable(getResources().getDrawable(R.mipmap.ic_choose_gray));
        switch (type) {
            case 1:
                ivPublic.setImageDrawable(getResources().getDrawable(R.mipmap.ic_choose_green));
                break;
            case 2:
                ivSecret.setImageDrawable(getResources().getDrawable(R.mipmap.ic_choose_green));
                break;
            case 3:
                ivPart.setImageDrawable(getResources().getDrawable(R.mipmap.ic_choose_green));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so it can update tvChooseFriend directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressVisibleChooseFriendEvent event) {
        chooseList = event.getChooseList();
        String s = "";
        // Joins user names with commas and no trailing comma: names A, B, C give "A,B,C", and a
        // single name gives just that name.
        for (int i = 0; i < chooseList.size(); i++) {
            if (i == chooseList.size() - 1) {
                s += chooseList.get(i).getUserName();
            } else {
                s += chooseList.get(i).getUserName() + ",";
            }
        }
        tvChooseFriend.setText(s);
        tvChooseFriend.setVisibility(View.VISIBLE);
        // Set even when the list is empty, in which case the shown text is empty.
        isChooseFriend = true;
    }
}
