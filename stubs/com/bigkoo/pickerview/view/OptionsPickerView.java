package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for Android-PickerView (com.bigkoo.pickerview), which no registry
 * serves: a two-level options picker in the plain picker layout. The first wheel shows the first
 * list; the second shows the sub-list of the first wheel's item (empty when there is none) and
 * starts again at its first item when the first wheel moves. returnData() gives both positions to
 * the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<? extends List<? extends T>> options2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        LinearLayout row = createPlainContent();
        wheel1 = new WheelView(context);
        wheel2 = new WheelView(context);
        wheel1.setCyclic(false);
        wheel2.setCyclic(false);
        row.addView(wheel1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(wheel2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheel1.setOnItemSelectedListener(this::showSecond);
    }

    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2) {
        this.options2 = options2;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel1.setCurrentItem(0);
        showSecond(0);
    }

    private void showSecond(int first) {
        List<? extends T> second = options2 != null && first < options2.size() && options2.get(first) != null
                ? options2.get(first) : new ArrayList<>();
        wheel2.setAdapter(new ArrayWheelAdapter<>(second));
        wheel2.setCurrentItem(0);
    }

    @Override
    public void returnData() {
        listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), 0, clickView);
    }
}
