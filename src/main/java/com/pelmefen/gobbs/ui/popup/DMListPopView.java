/*
 * Shows a full-screen list of GetDMResponse results in a RecyclerView inside a NestedScrollView,
 * scrolled to the bottom when opened and whenever the data is replaced. Its send icon opens a
 * SendDMPopView with the soft keyboard raised and hands it the listener given through
 * setSendListener. The caller can then read the typed text through getDMContent or reach that
 * popup through getSendDMPopView.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.response.GetDMResponse;
import com.pelmefen.gobbs.view.map.DMListAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.List;

public class DMListPopView extends FullScreenPopupView {

    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.ivDismiss)
    ImageView ivDismiss;

    @BindView(R.id.ivSendDM)
    ImageView ivSendDM;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private DMListAdapter dmListAdapter;

    private List<GetDMResponse.ResultBean> dmDataList;

    private SendDMPopView sendDMPopView;
    /**
     * Read when the send icon is clicked, not in onCreate, so it may be set at any time before
     * that click.
     */
    private OnClickListener sendListener;

    public DMListPopView(@NonNull Context context, List<GetDMResponse.ResultBean> dmDataList) {
        super(context);
        this.dmDataList = dmDataList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dm_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        dmListAdapter = new DMListAdapter(getContext(), dmDataList);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvData.setAdapter(dmListAdapter);
        scrollToBottom();

        ivDismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivSendDM.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh send popup is built on every click and replaces the previous reference,
                // so the getters below always see the latest one.
                sendDMPopView = new SendDMPopView(getContext());
                sendDMPopView.setOnSendClickListener(sendListener);
                new XPopup.Builder(getContext())
                        .autoOpenSoftInput(true)
                        .asCustom(sendDMPopView)
                        .show();
            }
        });
    }

    /**
     * Relies on sendDMPopView, which exists only after the send icon has been clicked at least
     * once.
     */
    public String getDMContent() {
        return sendDMPopView.getContent();
    }

    public SendDMPopView getSendDMPopView() {
        return sendDMPopView;
    }

    public void setSendListener(OnClickListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Needs onCreate to have run first, because dmListAdapter and rvData are set up there.
     */
    public void setDmDataList(List<GetDMResponse.ResultBean> dmDataList) {
        this.dmDataList = dmDataList;
        dmListAdapter.setDataList(dmDataList);
        rvData.scrollToPosition(dmDataList.size());
        scrollToBottom();
    }

    private void scrollToBottom() {
        // Posted with a 200 ms delay to the current thread's looper instead of run at once, so the
        // scroll happens after the new rows have had time to be laid out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 200);
    }
}
