/*
 * Holds a store reply whose result pairs one store, given as a PlaceDto, with counts for today,
 * seven days, thirty days and overall.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.PlaceDto;

import java.io.Serializable;

public class StoreDetail {
    private int code;
    private String message;
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only storeInfo has a getter, so the four count fields are held here but not exposed by this
     * class.
     */
    public static class ResultDTO implements Serializable {
        private PlaceDto storeInfo;
        private int todayCount;
        private int totalCount;
        private int day7Count;
        private int day30Count;

        public PlaceDto getStoreInfo() {
            return storeInfo;
        }

    }
}
