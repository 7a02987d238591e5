/*
 * Wraps a code, a message and a list of ResultBean entries, each pairing a pubTime string with a
 * list of BarrageDto values.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.BarrageDto;

import java.util.List;

public class BarrageList {

    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Unlike the outer class, ResultBean has setters, so its pubTime and list can be replaced
     * after it is built. setBarrageList stores the caller's list reference, not a copy.
     */
    public static class ResultBean {

        private String pubTime;
        private List<BarrageDto> barrageList;

        public String getPubTime() {
            return pubTime;
        }

        public List<BarrageDto> getBarrageList() {
            return barrageList;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public void setBarrageList(List<BarrageDto> barrageList) {
            this.barrageList = barrageList;
        }
    }
}
