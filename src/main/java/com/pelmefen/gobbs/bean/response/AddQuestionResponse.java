/*
 * Wraps a single result whose type is a nested class of GetUserQuestionDetailResponse, so both
 * responses share one item shape and a change there changes this too.
 */
package com.pelmefen.gobbs.bean.response;

/**
 * 添加问题之后返回的一条数据
 */

public class AddQuestionResponse extends BaseResponse {
    private GetUserQuestionDetailResponse.ResultBean.DataListBean result;

    public GetUserQuestionDetailResponse.ResultBean.DataListBean getResult() {
        return result;
    }

    public void setResult(GetUserQuestionDetailResponse.ResultBean.DataListBean result) {
        this.result = result;
    }
}
