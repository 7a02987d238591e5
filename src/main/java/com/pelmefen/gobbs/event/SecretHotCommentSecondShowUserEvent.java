/*
 * Wraps one comment-list DataListBean, passed to the constructor and replaceable through the
 * setter.
 */
package com.pelmefen.gobbs.event;

import com.pelmefen.gobbs.bean.response.GetCommentListResponse;

public class SecretHotCommentSecondShowUserEvent {
    private GetCommentListResponse.ResultBean.DataListBean bean;

    public SecretHotCommentSecondShowUserEvent(GetCommentListResponse.ResultBean.DataListBean bean) {
        // Stores the caller's reference itself, not a copy, so later changes to that bean show
        // through getBean.
        this.bean = bean;
    }

    public GetCommentListResponse.ResultBean.DataListBean getBean() {
        return bean;
    }

    public void setBean(GetCommentListResponse.ResultBean.DataListBean bean) {
        this.bean = bean;
    }
}
