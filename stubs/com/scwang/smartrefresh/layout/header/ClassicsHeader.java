package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part of the SmartRefreshLayout replacement: the header, telling the state of the pull and, below it, when the
 * last refresh finished (in the time format given).
 */
public class ClassicsHeader extends ClassicsView implements RefreshHeader {

    private final TextView timeView;
    private DateFormat timeFormat = new SimpleDateFormat("'上次更新' MM-dd HH:mm", Locale.CHINA);
    /**
     * Starts at construction in this stub, while the library's header restores it from
     * SharedPreferences.
     */
    private Date lastUpdate = new Date();

    /**
     * Shows only text lines here; the library's header also draws arrow and progress icons.
     */
    public ClassicsHeader(Context context) {
        super(context, new String[]{"下拉刷新", "松开刷新", "正在刷新", "刷新完成"});
        timeView = new TextView(context);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeView.setTextColor(Color.parseColor("#999999"));
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        timeView.setText(timeFormat.format(lastUpdate));
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        timeView.setText(timeFormat.format(lastUpdate));
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
        if (state == SmartRefreshLayout.STATE_DONE) {
            lastUpdate = new Date();
            timeView.setText(timeFormat.format(lastUpdate));
        }
    }
}
