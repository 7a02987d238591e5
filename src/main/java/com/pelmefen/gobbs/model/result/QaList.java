/*
 * Serializable paged reply in which a code and a message wrap a result holding a total count and a
 * list of QADto items.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.QADto;

import java.io.Serializable;
import java.util.List;

public class QaList implements Serializable {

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
     * Implements Serializable as the outer class does, because Java serialization of a QaList also
     * writes this nested object.
     */
    public static class ResultDTO implements Serializable {
        private int totalCount;
        private List<QADto> dataList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<QADto> getDataList() {
            return dataList;
        }
    }
}
