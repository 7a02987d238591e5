package com.yuyakaido.android.cardstackview;

/**
 * Small working replacement for CardStackView (com.yuyakaido.android.cardstackview), which no
 * registry serves: the side the cards under the top one peek out from (None: straight behind it).
 */
public enum StackFrom {
    None,
    Right
}
