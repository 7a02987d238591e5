/*
 * TextView that always reports itself as focused. TextView behaviour that waits for focus, such as
 * a marquee set up in the layout, then runs without real focus. The onFocusChanged override only
 * forwards to TextView.
 */
package com.pelmefen.gobbs.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class HorizontalTextview extends TextView {
    public HorizontalTextview(Context context) {
        super(context);
    }

    public HorizontalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean isFocused() {
        // Only this report is faked. Real focus changes still pass through the superclass.
        return true;
    }
}
