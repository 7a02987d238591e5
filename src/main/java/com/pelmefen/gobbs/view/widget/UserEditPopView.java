/*
 * Bottom menu of profile actions: four entries forward a MenuEnum value to the caller's
 * MenuClickListener, and a fifth just closes the popup. ButterKnife.bind in onCreate attaches the
 * click handler, so clicks reach clickView only after creation.
 */
package com.pelmefen.gobbs.view.widget;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmefen.gobbs.R;
import com.pelmefen.lib_base.base.MenuClickListener;
import com.pelmefen.lib_base.base.MenuEnum;
import com.lxj.xpopup.core.BottomPopupView;

public class UserEditPopView extends BottomPopupView {

    private MenuClickListener clickListener;

    public void setMenuClickListener(MenuClickListener menuClickListener) {
      this.clickListener = menuClickListener;
    }

    public UserEditPopView(Context context){
        super(context);
    }

    @Override
    protected void onCreate(){
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvChangeBG,R.id.tvEditInfo,R.id.tvLocate,R.id.tvSetting,R.id.tvDismiss})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.tvChangeBG:
                clickListener.onClickMenu(MenuEnum.USER_CHANGE_BG);
                break;
            // tvDismiss closes the popup without notifying the listener.
            case R.id.tvDismiss:
                dismiss();
                break;
            case R.id.tvEditInfo:
                clickListener.onClickMenu(MenuEnum.USER_EDIT_INFO);
                break;
            case R.id.tvLocate:
                clickListener.onClickMenu(MenuEnum.USER_LOCATION);
                break;
            case R.id.tvSetting:
                clickListener.onClickMenu(MenuEnum.USER_SETTING);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_user_edit;
    }

}
