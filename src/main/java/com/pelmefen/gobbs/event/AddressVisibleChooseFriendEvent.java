/*
 * Carries a list of UserDto entries, set through the constructor or the setter. The list is stored
 * by reference as passed in, not copied.
 */
package com.pelmefen.gobbs.event;

import com.pelmefen.gobbs.model.dto.UserDto;

import java.util.List;

public class AddressVisibleChooseFriendEvent {
    private List<UserDto> chooseList;

    public AddressVisibleChooseFriendEvent(List<UserDto> chooseList) {
        this.chooseList = chooseList;
    }

    public void setChooseList(List<UserDto> chooseList) {
        this.chooseList = chooseList;
    }

    public List<UserDto> getChooseList() {
        return chooseList;
    }
}
