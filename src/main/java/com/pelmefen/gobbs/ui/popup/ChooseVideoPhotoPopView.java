/*
 * Shows a bottom popup with two choices, video and photo, each wired to a handler the caller
 * supplies. The popup itself does nothing on either click, not even dismiss.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.BottomPopupView;

/***********************************************
 * Description:选择摄影或拍照
 **********************************************/
public class ChooseVideoPhotoPopView extends BottomPopupView {
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.tvPhoto)
    TextView tvPhoto;
    private OnClickListener videoListener;
    private OnClickListener photoListener;

    public ChooseVideoPhotoPopView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Both listeners are read once at creation, so their setters must be called before the
        // popup is created; an unset one leaves its button with no handler.
        tvVideo.setOnClickListener(videoListener);
        tvPhoto.setOnClickListener(photoListener);
    }

    public void setVideoListener(OnClickListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setPhotoListener(OnClickListener photoListener) {
        this.photoListener = photoListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_choose_video_photo;
    }
}
