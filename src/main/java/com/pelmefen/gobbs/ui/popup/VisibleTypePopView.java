/*
 * Bottom sheet popup offering three choices, each a text view whose click handler the caller
 * supplies. Callers store handlers through the setters, and onCreate binds the views from
 * popup_visible_type and then attaches whatever handlers are stored at that moment.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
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
    /**
     * Held only until onCreate copies them onto the views, so a setter called after creation does
     * not change the shown popup, and a null leaves that choice without a click handler.
     */
    private OnClickListener onPublicListener, onFriendListener, onStrangerListener;

    public VisibleTypePopView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must come before the setOnClickListener calls, since the text view fields stay null
        // until binding fills them.
        ButterKnife.bind(this);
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



    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_visible_type;
    }
}
