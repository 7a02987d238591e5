package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import com.pelmefen.gobbs.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Small working replacement for Android-PickerView (com.bigkoo.pickerview), which no registry
 * serves: a date/time picker with one wheel each for year, month, day, hour, minute and second
 * (those not in the type array are hidden). Each wheel offers only the values that keep the date
 * within the range; a change on one wheel narrows the ones after it. In a custom layout the wheels
 * are the views year, month, day, hour, min and second inside the view timepicker, and the
 * CustomListener gets the root to bind its own buttons, which call returnData() and dismiss().
 * Every item carries its label. returnData() gives the chosen date to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final String[] labels;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private final int[] mins = new int[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar start,
                          Calendar end, int layoutRes, CustomListener customListener, int textSize,
                          boolean[] type, String[] labels, float lineSpacingMultiplier, int[] textXOffset,
                          int dividerColor) {
        super(context);
        this.listener = listener;
        this.start = start;
        this.end = end;
        this.labels = labels;
        if (layoutRes != 0) {
            View root = LayoutInflater.from(context).inflate(layoutRes, null);
            View container = root.findViewById(R.id.timepicker);
            for (int i = 0; i < 6; i++) {
                wheels[i] = container.findViewById(IDS[i]);
            }
            setContent(root);
            if (customListener != null) {
                customListener.customLayout(root);
            }
        } else {
            LinearLayout row = createPlainContent();
            for (int i = 0; i < 6; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        for (int i = 0; i < 6; i++) {
            final int field = i;
            values[i] = date.get(FIELDS[i]);
            wheels[i].setCyclic(false);
            wheels[i].setTextSize(textSize);
            wheels[i].setLineSpacingMultiplier(lineSpacingMultiplier);
            wheels[i].setTextXOffset(textXOffset[i]);
            wheels[i].setDividerColor(dividerColor);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> {
                values[field] = mins[field] + index;
                update(field + 1);
            });
        }
        update(0);
    }

    /** Recomputes the ranges of the wheels from index first on and clamps their values. */
    private void update(int first) {
        for (int i = first; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= values[j] == start.get(FIELDS[j]);
                atEnd &= values[j] == end.get(FIELDS[j]);
            }
            int min;
            int max;
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1], 1);
                min = atStart ? start.get(FIELDS[i]) : c.getActualMinimum(FIELDS[i]);
                max = atEnd ? end.get(FIELDS[i]) : c.getActualMaximum(FIELDS[i]);
            }
            values[i] = Math.max(min, Math.min(values[i], max));
            mins[i] = min;
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add((FIELDS[i] == Calendar.MONTH ? v + 1 : v) + labels[i]);
            }
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(values[i] - min);
        }
    }

    @Override
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        listener.onTimeSelect(c.getTime(), clickView);
    }
}
