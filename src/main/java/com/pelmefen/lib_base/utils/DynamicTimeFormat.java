package com.pelmefen.lib_base.utils;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a refresh time relative to now and puts it into a pattern with one %s, e.g.
 * "更新于 %s" gives "更新于 今天 14:05". Today and yesterday are named, other days of this year show
 * month and day, older ones the year as well. Parsing is not supported.
 */
public class DynamicTimeFormat extends DateFormat {

    private final String mFormat;

    public DynamicTimeFormat(String format) {
        mFormat = format;
        calendar = Calendar.getInstance(Locale.CHINA);
        numberFormat = NumberFormat.getInstance(Locale.CHINA);
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        Calendar now = Calendar.getInstance(Locale.CHINA);
        Calendar then = Calendar.getInstance(Locale.CHINA);
        then.setTime(date);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        String text;
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                text = "今天 " + time;
            } else if (days == 1) {
                text = "昨天 " + time;
            } else {
                text = new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(date);
            }
        } else {
            text = new SimpleDateFormat("yyyy-M-d HH:mm", Locale.CHINA).format(date);
        }
        return toAppendTo.append(String.format(mFormat, text));
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        return null;
    }
}
