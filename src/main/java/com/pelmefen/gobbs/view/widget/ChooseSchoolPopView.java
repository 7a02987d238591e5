/*
 * Bottom sheet with a non-cyclic wheel listing the given school names, plus cancel and confirm
 * buttons. onCreate builds the adapter from the list, starts the wheel at the first entry and
 * records each selection in chooseIndex; cancel dismisses, while confirm runs whatever listener
 * was set. Because onCreate copies sureListener onto the button once, setSureListener has to be
 * called before the popup is created; a later call leaves the button unchanged.
 */
package com.pelmefen.gobbs.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class ChooseSchoolPopView extends BottomPopupView {

    private List<String> schoolList;

    @BindView(R.id.tvSure)
    TextView tvSure;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private View.OnClickListener sureListener;

    private ArrayWheelAdapter schoolAdapter;

    @BindView(R.id.schoolWheel)
    WheelView schoolWheel;

    /**
     * Stays 0 until the wheel reports a selection, matching setCurrentItem(0), so confirming
     * without scrolling picks the first school.
     */
    private int chooseIndex;

    public ChooseSchoolPopView(Context context, List<String> schoolList) {
        super(context);
        this.schoolList = schoolList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);

        schoolAdapter = new ArrayWheelAdapter<String>(schoolList);
        schoolWheel.setAdapter(schoolAdapter);//设置为Adapter
        schoolWheel.setCyclic(false);//是否可循环滑动
        schoolWheel.setCurrentItem(0);//初始化时显示的数据

        tvCancel.setOnClickListener(view -> dismiss());

        tvSure.setOnClickListener(sureListener);

        schoolWheel.setOnItemSelectedListener(index->{
            chooseIndex = index;
        });

    }

    public void setSureListener(OnClickListener sureListener) {
        this.sureListener = sureListener;
    }

    /**
     * Index into the list passed to the constructor, for the sure listener to read.
     */
    public int getChooseIndex() {
        return chooseIndex;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_school;
    }
}
