/*
 * Holds a reply envelope whose result is a plain list of UserDto items, together with a code and a
 * message.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.UserDto;

import java.util.List;

public class UserList {
    private int code;
    private String message;
    private List<UserDto> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<UserDto> getResult() {
        return result;
    }

}
