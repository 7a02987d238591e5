/*
 * Wraps a single GetUserNowResponse.ResultBean reference, given to the constructor and replaceable
 * through the setter.
 */
package com.pelmefen.gobbs.event;

import com.pelmefen.gobbs.bean.response.GetUserNowResponse;

public class CreateNowSuccessRefreshHomeEvent {
    private GetUserNowResponse.ResultBean resultBean;

    public CreateNowSuccessRefreshHomeEvent(GetUserNowResponse.ResultBean resultBean) {
        // Keeps the caller's object itself, not a copy, so later changes to it show through
        // getResultBean.
        this.resultBean = resultBean;
    }

    public GetUserNowResponse.ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(GetUserNowResponse.ResultBean resultBean) {
        this.resultBean = resultBean;
    }
}
