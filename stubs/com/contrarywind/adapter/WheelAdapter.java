package com.contrarywind.adapter;

/**
 * Small working replacement for WheelView (com.contrarywind), which no registry serves: the items a
 * WheelView shows.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
