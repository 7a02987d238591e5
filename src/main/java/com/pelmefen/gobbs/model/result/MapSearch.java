/*
 * Response envelope with code, message and a nested ResultBean that holds two separate lists: one
 * of users and one of places.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.model.dto.UserDto;

import java.util.List;

/**
 * Users and places that match a map search.
 */
public class MapSearch {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The two lists are independent, and either may be null or empty, so callers must check
         * each one before using it.
         */
        private List<UserDto> userList;
        private List<PlaceDto> placeList;

        public List<UserDto> getUserList() {
            return userList;
        }

        public List<PlaceDto> getPlaceList() {
            return placeList;
        }
    }
}
