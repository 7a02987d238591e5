package com.pelmefen.gobbs.base;

public interface BaseClickListener {
    /**
     * Gets the position of the clicked item. Nothing here checks its range.
     */
    public void onClick(int position);
}
