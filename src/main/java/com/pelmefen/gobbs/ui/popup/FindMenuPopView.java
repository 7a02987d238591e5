/*
 * Shows a menu attached to an anchor view with three text entries. In onCreate each entry gets the
 * click listener the caller supplied through its own setter. The setters only store the listeners,
 * so they must be called before the popup is created. An entry whose listener is still null gets
 * none, and clicking it does nothing.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.AttachPopupView;

public class FindMenuPopView extends AttachPopupView {

    @BindView(R.id.tv_news)
    TextView rlNews;

    @BindView(R.id.tv_secret)
    TextView rlSecret;

    @BindView(R.id.tv_ask)
    TextView rlAsk;

    /**
     * Held until onCreate copies them onto the entries; none of the entries dismisses the popup by
     * itself.
     */
    private OnClickListener onNewsClickListener;
    private OnClickListener onSecretClickListener;
    private OnClickListener onAskClickListener;

    public FindMenuPopView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_find_menu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //butterknife绑定
        ButterKnife.bind(this);
        rlNews.setOnClickListener(onNewsClickListener);
        rlSecret.setOnClickListener(onSecretClickListener);
        rlAsk.setOnClickListener(onAskClickListener);
    }

    public void setOnNewsClickListener(OnClickListener onNewsClickListener) {
        this.onNewsClickListener = onNewsClickListener;
    }

    public void setOnSecretClickListener(OnClickListener onSecretClickListener) {
        this.onSecretClickListener = onSecretClickListener;
    }

    public void setOnAskClickListener(OnClickListener onAskClickListener) {
        this.onAskClickListener = onAskClickListener;
    }
}
