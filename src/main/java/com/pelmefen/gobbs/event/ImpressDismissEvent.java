package com.pelmefen.gobbs.event;

import android.graphics.Bitmap;

/**
 * The card dialog closed with a snapshot of the card; type tells what to do with it.
 */
public class ImpressDismissEvent {
    private int type;
    private Bitmap bitmap;

    public ImpressDismissEvent(int type, Bitmap bitmap) {
        this.type = type;
        this.bitmap = bitmap;
    }

    public int getType() {
        return type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
