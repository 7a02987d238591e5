package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * One map barrage message and its sender.
 */
public class BarrageDto implements Serializable {
    private String content;
    private UserDto userInfo;

    public String getContent() {
        return content;
    }

    public UserDto getUserInfo() {
        return userInfo;
    }
}
