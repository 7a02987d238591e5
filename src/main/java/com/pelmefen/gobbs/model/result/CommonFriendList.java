/*
 * Response envelope in which code sits beside a nested ResultBean that holds the total and one
 * page of users.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.UserDto;

import java.util.List;

/**
 * A page of the friends two users have in common.
 */
public class CommonFriendList {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * totalCount is kept separately from dataList, so nothing here ties it to the list's size,
         * and dataList may be null if it was never filled.
         */
        private int totalCount;
        private List<UserDto> dataList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<UserDto> getDataList() {
            return dataList;
        }
    }
}
