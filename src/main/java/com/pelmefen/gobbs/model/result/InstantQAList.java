/*
 * Wraps a code, a message and a ResultDTO with a totalCount and a dataList. Each entry pairs a
 * question QADto with an answer QADto.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.QADto;

import java.io.Serializable;
import java.util.List;

public class InstantQAList {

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

        private int totalCount;
        private List<DataListDTO> dataList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<DataListDTO> getDataList() {
            return dataList;
        }

        /**
         * question and answer are separate references, and each is null if never assigned.
         */
        public static class DataListDTO implements Serializable {

            private QADto question;
            private QADto answer;

            public QADto getQuestion() {
                return question;
            }

            public QADto getAnswer() {
                return answer;
            }
        }
    }
}
