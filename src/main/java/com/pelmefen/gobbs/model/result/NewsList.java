/*
 * Holds a paged news reply in which a code and a message wrap a result that carries a total count
 * and a list of NewsDto items.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.NewsDto;

import java.util.List;

public class NewsList {

    private int code;
    private String message;
    private ResultDTO result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultDTO getResult() {
        return result;
    }

    /**
     * This is the nested payload, read through getResult; getResult returns null when no result
     * was set.
     */
    public static class ResultDTO {
        private int totalCount;
        private List<NewsDto> dataList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<NewsDto> getDataList() {
            return dataList;
        }
    }
}
