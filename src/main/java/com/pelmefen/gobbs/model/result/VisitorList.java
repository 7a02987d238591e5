/*
 * Response envelope nested three levels deep: code sits with a ResultBean, which holds a total and
 * a list of DataListBean entries. Each entry pairs a visitor's UserDto with a createTime string.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.UserDto;

import java.util.List;

/**
 * A page of the users who visited a profile.
 */
public class VisitorList {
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
         * totalCount is stored separately from dataList and is not derived from the list's size.
         */
        private int totalCount;
        private List<DataListBean> dataList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            private UserDto visitorInfo;
            /**
             * createTime is kept as an unparsed string.
             */
            private String createTime;

            public UserDto getVisitorInfo() {
                return visitorInfo;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
