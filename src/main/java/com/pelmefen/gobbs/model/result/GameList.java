/*
 * Wraps a code, a message and a ResultDTO that pairs a totalCount with a dataList of GameDto, all
 * read-only.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.GameDto;

import java.io.Serializable;
import java.util.List;

public class GameList implements Serializable {

    private ResultDTO result;
    private int code;
    private String message;

    public ResultDTO getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultDTO implements Serializable {

        /**
         * totalCount is a separate int from the list's size, and nothing here ties the two, so it
         * can read 40 while dataList holds 10 entries.
         */
        private int totalCount;
        private List<GameDto> dataList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<GameDto> getDataList() {
            return dataList;
        }
    }
}
