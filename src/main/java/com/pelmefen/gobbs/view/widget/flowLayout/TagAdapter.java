package com.pelmefen.gobbs.view.widget.flowLayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout, one per data item. setDatas replaces the data and
 * rebuilds every tag.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private Runnable mOnDataChanged;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    public void setDatas(List<T> datas) {
        mTagDatas = datas;
        if (mOnDataChanged != null) {
            mOnDataChanged.run();
        }
    }

    /**
     * Set by the TagFlowLayout the adapter is attached to.
     */
    void setOnDataChanged(Runnable onDataChanged) {
        mOnDataChanged = onDataChanged;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * The view for item t at position; parent is the layout the view is added to.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
