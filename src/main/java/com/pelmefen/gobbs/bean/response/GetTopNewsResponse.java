/*
 * Holds a list of items typed as a nested class of GetNewsResponse, so both share that item shape;
 * the list is null until set.
 */
package com.pelmefen.gobbs.bean.response;

import java.util.List;

/**
 * 获取Banner栏目信息
 */

public class GetTopNewsResponse extends BaseResponse {

    private List<GetNewsResponse.ResultBean.DataListBean> result;

    public List<GetNewsResponse.ResultBean.DataListBean> getResult() {
        return result;
    }

    public void setResult(List<GetNewsResponse.ResultBean.DataListBean> result) {
        this.result = result;
    }
}
