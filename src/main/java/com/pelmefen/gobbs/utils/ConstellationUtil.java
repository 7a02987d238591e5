/*
 * Converts between birthdays, zodiac sign names and numeric codes 0 to 11. A sign's code is its
 * index in a fixed array that starts with the sign spanning late December and January and then
 * follows the date ranges checked in constellation.
 */
package com.pelmefen.gobbs.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConstellationUtil {
    public static String constellation(Date birthday) {
        // Pattern Mdd makes the number month*100+day with no zero padding on the month, so 5
        // January gives 105, 21 March gives 321 and 25 December gives 1225; formatting uses the
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("Mdd");
        int date = Integer.parseInt(sdf.format(birthday));

        String constellation;
        if (date >= 121 && date <= 219) {
            constellation = "水瓶座";
        } else if (date >= 220 && date <= 320) {
            constellation = "双鱼座";
        } else if (date >= 321 && date <= 420) {
            constellation = "白羊座";
        } else if (date >= 421 && date <= 521) {
            constellation = "金牛座";
        } else if (date >= 522 && date <= 621) {
            constellation = "双子座";
        } else if (date >= 622 && date <= 722) {
            constellation = "巨蟹座";
        } else if (date >= 723 && date <= 823) {
            constellation = "狮子座";
        } else if (date >= 824 && date <= 923) {
            constellation = "处女座";
        } else if (date >= 924 && date <= 1023) {
            constellation = "天秤座";
        } else if (date >= 1024 && date <= 1122) {
            constellation = "天蝎座";
        } else if (date >= 1123 && date <= 1221) {
            constellation = "射手座";
        } else {
            constellation = "摩羯座";
        }
        return constellation;
    }

    public static Integer getConstellationCode(String name) {
        String[] con = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
        int code = 0;
        // There is no break, so all twelve entries are scanned; an unknown name leaves code 0, the
        // same as the first sign, and a null name throws.
        for (int i = 0; i < con.length; i++) {
            if (name.equals(con[i])) {
                code = i;
            }
        }
        return code;
    }

    public static String getConstellationName(int code) {
        String[] con = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
        String name = "";
        // Any code outside 0 to 11 returns the empty string.
        for (int i = 0; i < con.length; i++) {
            if (i == code) {
                name = con[i];
            }
        }
        return name;
    }

}
