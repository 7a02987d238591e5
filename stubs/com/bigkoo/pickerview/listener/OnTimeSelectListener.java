package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Small working replacement for Android-PickerView (com.bigkoo.pickerview), which no registry
 * serves: gets the date chosen in a TimePickerView and the view the picker was shown for.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
