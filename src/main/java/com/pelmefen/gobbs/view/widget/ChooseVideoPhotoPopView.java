/*
 * Bottom sheet with a video row and a photo row, each wired in onCreate to the listener given
 * through its setter. Both setters must run before the popup is created, since onCreate copies the
 * fields only once; an unset listener leaves that row without a click handler. Nothing here
 * dismisses the sheet, so the listeners must do it if needed.
 */
package com.pelmefen.gobbs.view.widget;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ChooseVideoPhotoPopView extends BottomPopupView {

    private OnClickListener videoListener;

    private OnClickListener photoListener;

    @BindView(R.id.tvVideo)
    TextView tvVideo;

    @BindView(R.id.tvPhoto)
    TextView tvPhoto;

    public ChooseVideoPhotoPopView(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);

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
