/*
 * Full-screen popup that lists barrage entries in a RecyclerView and opens a send dialog from a
 * button. The list passed to the constructor is shown only once onCreate builds the adapter. After
 * that, setDmDataList swaps the data and scrolls to the last item. A listener set by the caller is
 * handed to each new SendDMPopView, and getDMContent reads the text of the most recent one.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.result.BarrageList;
import com.pelmefen.gobbs.view.widget.SendDMPopView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.List;

public class DMListPopView extends FullScreenPopupView {

    @BindView(R.id.ivDismiss)
    ImageView ivDismiss;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.ivSendDM)
    ImageView ivSendDM;
    private List<BarrageList.ResultBean> dmDataList;
    private DMListAdapter dmListAdapter;
    private SendDMPopView sendDMPopView;
    /**
     * Read when the send button is tapped, so setSendListener must be called before that tap for
     * the dialog to get the listener.
     */
    private View.OnClickListener sendListener;

    public DMListPopView(Context context, List<BarrageList.ResultBean> dataList) {
        super(context);
        dmDataList = dataList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dm_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        dmListAdapter = new DMListAdapter(getContext(),dmDataList);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvData.setAdapter(dmListAdapter);
        // Jumps to the newest entry, the last one in the list, as soon as the list appears.
        scrollToBottom();
        ivDismiss.setOnClickListener(view -> dismiss());
        ivSendDM.setOnClickListener(view -> {
            // A new SendDMPopView is built on every tap and replaces the reference that
            // getDMContent and getSendDMPopView return.
            sendDMPopView = new SendDMPopView(getContext());
            sendDMPopView.setOnSendClickListener(sendListener);
            new XPopup.Builder(getContext())
                    .autoOpenSoftInput(true)
                    .asCustom(sendDMPopView)
                    .show();
        });
    }


    /**
     * Needs the send button to have been tapped at least once, since sendDMPopView is null until
     * then.
     */
    public String getDMContent() {
        return sendDMPopView.getContent();
    }

    public SendDMPopView getSendDMPopView() {
        return sendDMPopView;
    }

    public void setSendListener(View.OnClickListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Needs onCreate to have run, because dmListAdapter is created there.
     */
    public void setDmDataList(List<BarrageList.ResultBean> dmDataList) {
        this.dmDataList = dmDataList;
        dmListAdapter.setDataList(dmDataList);
        scrollToBottom();
    }

    private void scrollToBottom() {
        // For a list of 5 entries this scrolls to position 4, the last one.
        rvData.scrollToPosition(dmDataList.size() - 1);
    }
}
