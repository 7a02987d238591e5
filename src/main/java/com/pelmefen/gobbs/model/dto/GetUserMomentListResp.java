/*
 * Mirrors the GetUserMomentList answer as nested read-only classes. A moment's place is reached as
 * getResult().getDataList().get(i).getLocation(). Each level is null when its key is missing, so a
 * missing result or list must be checked first.
 */
package com.pelmefen.gobbs.model.dto;

import java.util.List;

/**
 * Answer of GetUserMomentList: a user's moments, each with its time and place.
 */
public class GetUserMomentListResp {

    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {

        private List<DataListDTO> dataList;

        public List<DataListDTO> getDataList() {
            return dataList;
        }

        public static class DataListDTO {

            private String createTime;
            private LocationDto location;

            public String getCreateTime() {
                return createTime;
            }

            public LocationDto getLocation() {
                return location;
            }
        }
    }
}
