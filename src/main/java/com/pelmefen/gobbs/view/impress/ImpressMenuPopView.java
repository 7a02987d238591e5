/*
 * A popup menu, attached to an anchor view, that inflates view_popup_impress_menu. Clicks on its
 * four items are turned into MenuEnum values and passed to one listener.
 */
package com.pelmefen.gobbs.view.impress;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmefen.gobbs.R;
import com.pelmefen.lib_base.base.MenuClickListener;
import com.pelmefen.lib_base.base.MenuEnum;
import com.lxj.xpopup.core.AttachPopupView;

public class ImpressMenuPopView extends AttachPopupView {

    /**
     * Must be called before any item is clicked, because clickView calls the listener without a
     * null check.
     */
    public void setMenuClickListener(MenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private MenuClickListener clickListener;

    public ImpressMenuPopView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding runs in onCreate and uses the popup as the root. The items come from
        // getImplLayoutId's layout, so they must be present before lookup.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_my_card, R.id.tv_import_contact, R.id.tv_scan_code, R.id.tv_share_impress})
    public void clickView(View view) {
        // Only the four ids in @OnClick reach this switch, so there is no default branch. Each id
        // maps to exactly one MenuEnum.
        switch (view.getId()) {
            case R.id.tv_my_card:
                clickListener.onClickMenu(MenuEnum.IMPRESS_MY_CARD);
                break;
            case R.id.tv_import_contact:
                clickListener.onClickMenu(MenuEnum.IMPRESS_IMPORT_CONTACT);
                break;
            case R.id.tv_scan_code:
                clickListener.onClickMenu(MenuEnum.IMPRESS_SCAN_CODE);
                break;
            case R.id.tv_share_impress:
                clickListener.onClickMenu(MenuEnum.IMPRESS_SHARE);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_impress_menu;
    }
}
