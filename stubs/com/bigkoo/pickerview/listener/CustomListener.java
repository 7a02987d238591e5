package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Small working replacement for Android-PickerView (com.bigkoo.pickerview), which no registry
 * serves: gets the root of a picker's custom layout once it is inflated, to bind its own buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
