/*
 * Wraps a code, a message and a ResultDTO holding two lists of TagDto, rangeList and tagList, all
 * read through getters only.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.TagDto;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and ResultDTO both implement Serializable, so the whole response can pass
 * through Java serialization when TagDto and the list types support it.
 */
public class GameCondition implements Serializable {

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
        private List<TagDto> rangeList;
        private List<TagDto> tagList;

        public List<TagDto> getTagList() {
            return tagList;
        }

        public List<TagDto> getRangeList() {
            return rangeList;
        }
    }
}
