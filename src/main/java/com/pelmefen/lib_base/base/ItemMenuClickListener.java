package com.pelmefen.lib_base.base;

/**
 * Receives an action picked on one item of a list: the item's position and the action.
 */
public interface ItemMenuClickListener {
    void onClickMenu(int position, MenuEnum menu);
}
