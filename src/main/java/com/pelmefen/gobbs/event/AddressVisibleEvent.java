/*
 * Pairs an int chooseType with a list of UserDto entries. Both are set by the constructor and can
 * be replaced later through setters. The list is held by reference, exactly as the caller passed
 * it.
 */
package com.pelmefen.gobbs.event;

import com.pelmefen.gobbs.model.dto.UserDto;

import java.util.List;

public class AddressVisibleEvent {
    private int chooseType;
    private List<UserDto> chooseList;

    public AddressVisibleEvent(int chooseType,List<UserDto> chooseList) {
        this.chooseType = chooseType;
        this.chooseList = chooseList;
    }

    public void setChooseList(List<UserDto> chooseList) {
        this.chooseList = chooseList;
    }

    public List<UserDto> getChooseList() {
        return chooseList;
    }

    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }
}
