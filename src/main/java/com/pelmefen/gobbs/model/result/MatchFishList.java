/*
 * Wraps a code, a message and a list of strings, all read through getters only.
 */
package com.pelmefen.gobbs.model.result;

import java.util.List;

public class MatchFishList {

    private int code;
    private String message;
    private List<String> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getResult() {
        return result;
    }


}
