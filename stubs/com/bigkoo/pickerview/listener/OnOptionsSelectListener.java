package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Small working replacement for Android-PickerView (com.bigkoo.pickerview), which no registry
 * serves: gets the positions chosen on the option wheels of an OptionsPickerView (options3 is
 * always 0: the pickers have two levels) and the view the picker was shown for.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
