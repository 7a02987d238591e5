/*
 * Bottom sheet offering cancel, block, report and delete rows for one item, where the two
 * constructor flags decide which rows show. After view_popup_black is inflated, onCreate binds the
 * TextViews and then runs updateButton, which must come after binding because it touches the bound
 * fields. Cancel dismisses the sheet; the other three rows only forward a MenuEnum value to the
 * listener and leave any dismissing to it.
 */
package com.pelmefen.gobbs.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmefen.gobbs.R;
import com.pelmefen.lib_base.base.MenuClickListener;
import com.pelmefen.lib_base.base.MenuEnum;
import com.lxj.xpopup.core.BottomPopupView;

public class BlackPopView extends BottomPopupView {

    @BindView(R.id.tv_delete)
    TextView tvDel;

    /**
     * Must be set before any block, report or delete row is clicked, since clickView calls it
     * without a null check.
     */
    private MenuClickListener clickListener;

    public void setMenuClickListener(MenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private boolean isMyself;
    private boolean canBlack;

    public BlackPopView(Context context, boolean isMyself, boolean canBlack){
        super(context);
        this.isMyself = isMyself;
        this.canBlack = canBlack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        updateButton();
    }

    /**
     * For the owner only delete and cancel remain; for anyone else delete is hidden and block
     * shows only when canBlack is true, e.g. isMyself=false and canBlack=false leaves report and
     * cancel.
     */
    private void updateButton(){
        if (isMyself) {
            tvReport.setVisibility(View.GONE);
            tvBlack.setVisibility(View.GONE);
        } else {
            tvDel.setVisibility(View.GONE);
            if (canBlack)
                tvBlack.setVisibility(View.VISIBLE);
            else
                tvBlack.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_black;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_black, R.id.tv_report, R.id.tv_delete})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_black:
                clickListener.onClickMenu(MenuEnum.BLACK);
                break;
            case R.id.tv_report:
                clickListener.onClickMenu(MenuEnum.REPORT);
                break;
            case R.id.tv_delete:
                clickListener.onClickMenu(MenuEnum.DELETE);
                break;
            default:
                break;
        }
    }

    @BindView(R.id.tv_black)
    TextView tvBlack;

    @BindView(R.id.tv_report)
    TextView tvReport;
}
