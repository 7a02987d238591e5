/*
 * Shows a bottom wheel picker over a list of school names and remembers which index the user
 * scrolled to. The caller passes the list and sets the confirm handler before the popup is
 * created. Inside that handler it reads getChooseIndex to pick the entry from the same list.
 * Cancel only dismisses.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/***********************************************
 * Description:选择学校
 **********************************************/
public class ChooseSchoolPopView extends BottomPopupView {
    private ArrayWheelAdapter schoolAdapter;
    private List<String> schoolList;
    private OnClickListener sureListener;
    /**
     * Index into schoolList of the wheel's selected item. It starts at 0, matching the wheel's
     * initial position, and changes only when the wheel reports a selection.
     */
    private int chooseIndex;
    @BindView(R.id.schoolWheel)
    WheelView schoolWheel;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;

    public ChooseSchoolPopView(Context context, List<String> schoolList) {
        super(context);
        this.schoolList = schoolList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        schoolAdapter = new ArrayWheelAdapter(schoolList);
        schoolWheel.setAdapter(schoolAdapter);
        // Non-cyclic, so scrolling stops at the first and last school instead of wrapping around.
        schoolWheel.setCyclic(false);
        schoolWheel.setCurrentItem(0);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener is read once here, so calling setSureListener after creation has no effect
        // on the button.
        tvSure.setOnClickListener(sureListener);
        // If the user confirms without moving the wheel, no selection event fires and chooseIndex
        // keeps its default 0, which is the item set just above.
        schoolWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                chooseIndex = index;
            }
        });
    }

    public void setSureListener(OnClickListener sureListener) {
        this.sureListener = sureListener;
    }

    public int getChooseIndex() {
        return chooseIndex;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_school;
    }
}
