/*
 * Bottom popup with three visibility choices, each running a listener the caller supplies. The
 * three setters only store listeners; onCreate copies them onto the bound views once, so they must
 * be set before the popup is created.
 */
package com.pelmefen.gobbs.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.BottomPopupView;

public class VisibleTypePopView extends BottomPopupView {
    @BindView(R.id.tvPublic)
    TextView tvPublic;
    @BindView(R.id.tvFriend)
    TextView tvFriend;
    @BindView(R.id.tvStranger)
    TextView tvStranger;

    private View.OnClickListener onPublicListener;
    private View.OnClickListener onFriendListener;
    private View.OnClickListener onStrangerListener;

    public VisibleTypePopView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_visible_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // A listener left unset is passed as null, so that choice does nothing, and none of the
        // three dismisses the popup here.
        tvPublic.setOnClickListener(onPublicListener);
        tvFriend.setOnClickListener(onFriendListener);
        tvStranger.setOnClickListener(onStrangerListener);
    }

    public void setOnPublicListener(OnClickListener onPublicListener) {
        this.onPublicListener = onPublicListener;
    }

    public void setOnFriendListener(OnClickListener onFriendListener) {
        this.onFriendListener = onFriendListener;
    }

    public void setOnStrangerListener(OnClickListener onStrangerListener) {
        this.onStrangerListener = onStrangerListener;
    }
}
