/*
 * Carries one result typed as a deeply nested class of GetAnswerSquareResponse, so this result and
 * that nested type share one shape; changing the nested class changes both.
 */
package com.pelmefen.gobbs.bean.response;

/**
 * 回答完成问题之后返回的回答信息
 */

public class SetAnswerResponse extends BaseResponse {

    private GetAnswerSquareResponse.ResultBean.DataBean.AnswerListBean.DataListBean result;

    public GetAnswerSquareResponse.ResultBean.DataBean.AnswerListBean.DataListBean getResult() {
        return result;
    }

    public void setResult(GetAnswerSquareResponse.ResultBean.DataBean.AnswerListBean.DataListBean result) {
        this.result = result;
    }
}
