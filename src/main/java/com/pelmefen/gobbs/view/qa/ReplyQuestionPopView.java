/*
 * Bottom sheet for writing a reply, with a text box, a horizontal row of up to nine picked images
 * shown by a GridImageAdapter, a send button and a close button. Tapping the add-image slot does
 * not pick images itself; it posts a permission event on EventBus, and the picked images come back
 * through setSelectList. The caller reads the text and images through getEtContent and getAdapter,
 * and sets the send listener before the popup is created.
 */
package com.pelmefen.gobbs.view.qa;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.event.QABoxReplyQuestionPermissionEvent;
import com.pelmefen.gobbs.event.ReplyQuestionPermissionEvent;
import com.pelmefen.gobbs.view.find.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReplyQuestionPopView extends BottomPopupView {
    private GridImageAdapter adapter;
    private Activity mActivity;
    private List<LocalMedia> selectList = new ArrayList<>();
    private View.OnClickListener sendListener;
    private String content;
    private int type;
    /**
     * type 1 posts the QA-box event; every other value, including the 0 left by the constructors
     * without a type, posts ReplyQuestionPermissionEvent.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (type == 1){
                EventBus.getDefault().post(new QABoxReplyQuestionPermissionEvent());
            }else {
                EventBus.getDefault().post(new ReplyQuestionPermissionEvent());
            }
        }
    };

    public ReplyQuestionPopView(@NonNull Context context, Activity activity) {
        super(context);
        this.mActivity = activity;
    }

    public ReplyQuestionPopView(@NonNull Context context, Activity activity,int type) {
        super(context);
        this.mActivity = activity;
        this.type = type;
    }



    /**
     * Restores earlier text and images; this constructor leaves type at 0.
     */
    public ReplyQuestionPopView(@NonNull Context context, Activity activity, String content, List<LocalMedia> selectList) {
        super(context);
        this.mActivity = activity;
        this.content = content;
        this.selectList = selectList;
    }

    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        etContent.setText(content);
        // sendListener is read only here, so setSendListener has to be called before onCreate.
        tvSend.setOnClickListener(sendListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        //横向滚动
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvPhoto.setLayoutManager(manager);
        adapter = new GridImageAdapter(getContext(), false, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        rvPhoto.setAdapter(adapter);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            // Previews the tapped image by its position in selectList, the list last given to the
            // adapter.
            @Override
            public void onItemClick(int position, View v) {
                // 预览图片
                PictureSelector.create(mActivity).externalPicturePreview(position,  selectList, 0);
            }

        });
    }

    /**
     * Calls into adapter, which is created in onCreate, so this must not run before the popup is
     * created.
     */
    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_reply_question;
    }

    public void setSendListener(OnClickListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Both getters return null until onCreate has bound the views and built the adapter.
     */
    public EditText getEtContent() {
        return etContent;
    }

    public GridImageAdapter getAdapter() {
        return adapter;
    }
}
