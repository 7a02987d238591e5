package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Small working replacement for CardStackView (com.yuyakaido.android.cardstackview), which no
 * registry serves: a RecyclerView for a CardStackLayoutManager. A released drag does not fling, so
 * the card settles where the finger left it.
 */
public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }
}
