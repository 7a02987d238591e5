/*
 * Bundles a comment-list item bean with an int position, an int count and an expand flag; the
 * constructor sets all four, and each has its own getter and setter.
 */
package com.pelmefen.gobbs.event;

import com.pelmefen.gobbs.bean.response.GetCommentListResponse;

public class ExpandNewsHotCommentEvent {
    private GetCommentListResponse.ResultBean.DataListBean bean;
    private int position;
    private int count;
    /**
     * The is-prefixed field gives accessors isExpand and setExpand, so bean-style tools see this
     * property as "expand".
     */
    private boolean isExpand;

    public ExpandNewsHotCommentEvent(GetCommentListResponse.ResultBean.DataListBean bean, int position, int count, boolean isExpand) {
        this.bean = bean;
        // Position and count are stored without range checks, so negative values pass through
        // unchanged.
        this.position = position;
        this.count = count;
        this.isExpand = isExpand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public GetCommentListResponse.ResultBean.DataListBean getBean() {
        return bean;
    }

    public void setBean(GetCommentListResponse.ResultBean.DataListBean bean) {
        this.bean = bean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
