/*
 * Wraps a code, a message and a list of ResultDTO entries, each with an id, a key, integer sort
 * and type numbers, and a value, all read-only.
 */
package com.pelmefen.gobbs.model.result;

import java.io.Serializable;
import java.util.List;

public class LabelResult {

    private int code;
    private String message;
    private List<ResultDTO> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO implements Serializable {

        private String id;
        private String key;
        /**
         * sort and type are primitive ints, so an entry never given them reads back 0 rather than
         * null.
         */
        private int sort;
        private int type;
        private String value;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getKey() {
            return key;
        }

        public int getSort() {
            return sort;
        }

        public String getValue() {
            return value;
        }
    }
}
