package com.yuyakaido.android.cardstackview;

import android.view.View;

/**
 * Small working replacement for CardStackView (com.yuyakaido.android.cardstackview), which no
 * registry serves: told of the top card being dragged, swiped away, put back (canceled), and of the
 * card that leaves and the one that becomes the top.
 */
public interface CardStackListener {

    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
