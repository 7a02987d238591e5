package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.List;

/**
 * Small working replacement for CardStackView (com.yuyakaido.android.cardstackview), which no
 * registry serves: the direction a card is dragged or swiped in.
 */
public enum Direction {
    Left,
    Right,
    Top,
    Bottom;

    public static final List<Direction> HORIZONTAL = Arrays.asList(Left, Right);
}
