/*
 * Paged reply of ImpressDto items with a code, a message, a total count and a list, using boxed
 * Integer for the code and the count.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.ImpressDto;

import java.io.Serializable;
import java.util.List;

public class UserImpressList {

    /**
     * Integer rather than int, so an absent code stays null, and unboxing getCode into an int then
     * throws NullPointerException.
     */
    private Integer code;
    private String message;
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultDTO implements Serializable {
        private Integer totalCount;
        private List<ImpressDto> dataList;

        public Integer getTotalCount() {
            return totalCount;
        }

        public List<ImpressDto> getDataList() {
            return dataList;
        }
    }
}
