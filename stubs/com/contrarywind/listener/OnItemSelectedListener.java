package com.contrarywind.listener;

/**
 * Small working replacement for WheelView (com.contrarywind), which no registry serves: told the
 * index of the item a WheelView settles on after a scroll or tap.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
