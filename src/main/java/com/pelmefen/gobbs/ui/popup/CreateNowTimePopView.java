/*
 * Shows a bottom sheet with two non-looping wheels: a start wheel holding only the "now" string
 * and an end wheel holding four delay strings. onCreate fills both lists from string resources and
 * preselects the first row of each. Item-selected callbacks then keep chooseStart, chooseEnd and
 * chooseEndTimeType in step with the wheels. The caller registers the confirm listener with
 * setSureListener before the popup is created, then reads the choices through the three getters
 * when that listener fires.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class CreateNowTimePopView extends BottomPopupView {


    @BindView(R.id.options1)
    WheelView options1;
    @BindView(R.id.options2)
    WheelView options2;


    @BindView(R.id.tvSure)
    TextView tvSure;

    private Context mContext;

    /**
     * Copied onto tvSure in onCreate, so setting it after the popup has been created leaves the
     * button without this listener.
     */
    private OnClickListener sureListener;

    private List<String> startList = new ArrayList<>();
    private List<String> endList = new ArrayList<>();

    private String chooseStart;
    private String chooseEnd;
    /**
     * Index of the selected end row, 0 to 3 in endList order; for example, picking the row built
     * from start_after_1h gives 2.
     */
    private int chooseEndTimeType;

    public CreateNowTimePopView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public void setSureListener(OnClickListener sureListener) {
        this.sureListener = sureListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_create_now_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //butterknife绑定
        ButterKnife.bind(this);


        startList.add(mContext.getString(R.string.now));

        endList.add(mContext.getString(R.string.start_after_15m));
        endList.add(mContext.getString(R.string.start_after_30m));
        endList.add(mContext.getString(R.string.start_after_1h));
        endList.add(mContext.getString(R.string.start_after_2h));




        // These defaults match the row each wheel starts on, so the getters return the first
        // entries even if the user never scrolls.
        chooseStart = startList.get(0);
        chooseEnd = endList.get(0);

        chooseEndTimeType = 0;


        options1.setCyclic(false);
        options2.setCyclic(false);
        options1.setAdapter(new ArrayWheelAdapter(startList));
        options2.setAdapter(new ArrayWheelAdapter(endList));
        options1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                chooseStart = startList.get(index);
            }
        });
        options2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                chooseEnd = endList.get(index);
                // The type is the raw wheel index, so reordering the endList additions changes
                // what each number means to callers.
                chooseEndTimeType = index;
            }
        });

        tvSure.setOnClickListener(sureListener);
    }

    public String getChooseStart() {
        return chooseStart;
    }

    public String getChooseEnd() {
        return chooseEnd;
    }

    public int getChooseEndTimeType() {
        return chooseEndTimeType;
    }
}
