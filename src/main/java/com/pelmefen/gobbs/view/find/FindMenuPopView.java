/*
 * Shows a popup attached to an anchor with three menu entries that report a MenuEnum value to a
 * registered listener, and lets the caller hide the secret entry. Views are bound in onCreate, so
 * tvSecret stays null until the popup has been created.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmefen.gobbs.R;
import com.pelmefen.lib_base.base.MenuClickListener;
import com.pelmefen.lib_base.base.MenuEnum;
import com.lxj.xpopup.core.AttachPopupView;

public class FindMenuPopView extends AttachPopupView {
    /**
     * Must be set before any entry is clicked, because clickView calls it without a null check.
     */
    private MenuClickListener clickListener;

    public FindMenuPopView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding runs after super.onCreate() so the layout from getImplLayoutId() is in place to
        // search.
        ButterKnife.bind(this);
    }

    public void setMenuClickListener(MenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_find_menu;
    }

    @BindView(R.id.tv_secret)
    TextView tvSecret;

    public void hideSecret() {
        // Before onCreate has bound the views this field is null, so a call that early does
        // nothing.
        if (null != tvSecret) {
            tvSecret.setVisibility(GONE);
        }
    }

    @OnClick({R.id.tv_news, R.id.tv_question, R.id.tv_secret})
    public void clickView(View view) {
        // Each entry id maps to one MenuEnum value; ids outside these three are ignored.
        switch (view.getId()) {
            case R.id.tv_news:
                clickListener.onClickMenu(MenuEnum.FIND_NEW);
                break;
            case R.id.tv_question:
                clickListener.onClickMenu(MenuEnum.FIND_QUESTION);
                break;
            case R.id.tv_secret:
                clickListener.onClickMenu(MenuEnum.FIND_SECRET);
                break;
            default:
                break;
        }
    }
}
