package com.yuyakaido.android.cardstackview;

/**
 * Small working replacement for CardStackView (com.yuyakaido.android.cardstackview), which no
 * registry serves: whether the top card can be swiped by hand (AutomaticAndManual) or not (None).
 */
public enum SwipeableMethod {
    AutomaticAndManual,
    None
}
