package com.pelmefen.lib_base.base;

/**
 * Receives the menu entry picked in a popup menu.
 */
public interface MenuClickListener {
    void onClickMenu(MenuEnum menu);
}
