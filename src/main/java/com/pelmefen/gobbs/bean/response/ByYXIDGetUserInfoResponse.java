/*
 * Carries one result of SearchFriendResponse's nested ResultBean type, so its shape follows that
 * class; null until set.
 */
package com.pelmefen.gobbs.bean.response;

public class ByYXIDGetUserInfoResponse extends BaseResponse {
    private SearchFriendResponse.ResultBean result;

    public SearchFriendResponse.ResultBean getResult() {
        return result;
    }

    public void setResult(SearchFriendResponse.ResultBean result) {
        this.result = result;
    }
}
