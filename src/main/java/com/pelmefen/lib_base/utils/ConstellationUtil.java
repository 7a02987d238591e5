/*
 * Maps a birth date to a zodiac sign name in Chinese and converts between those names and index
 * codes. Index 0 is 摩羯座 and the rest follow calendar order. Both lookup methods use the same
 * twelve-entry table.
 */
package com.pelmefen.lib_base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description: 星座转换工具类
 */
public class ConstellationUtil {

    public static String constellation(Date birthdayDate) {
        // Pattern Mdd packs month and day into one number, e.g. month 2 day 5 gives "205" → 205
        // and month 10 day 5 gives "1005" → 1005, so plain range checks compare days within the
        // year. The default time zone applies.
        SimpleDateFormat sdf = new SimpleDateFormat("Mdd");
        Integer dateInt = Integer.parseInt(sdf.format(birthdayDate));
        String constellation = "";
        if (dateInt >= 121 && dateInt <= 219) {
            constellation = "水瓶座";
        } else if (dateInt >= 220 && dateInt <= 320) {
            constellation = "双鱼座";
        } else if (dateInt >= 321 && dateInt <= 420) {
            constellation = "白羊座";
        } else if (dateInt >= 421 && dateInt <= 521) {
            constellation = "金牛座";
        } else if (dateInt >= 522 && dateInt <= 621) {
            constellation = "双子座";
        } else if (dateInt >= 622 && dateInt <= 722) {
            constellation = "巨蟹座";
        } else if (dateInt >= 723 && dateInt <= 823) {
            constellation = "狮子座";
        } else if (dateInt >= 824 && dateInt <= 923) {
            constellation = "处女座";
        } else if (dateInt >= 924 && dateInt <= 1023) {
            constellation = "天秤座";
        } else if (dateInt >= 1024 && dateInt <= 1122) {
            constellation = "天蝎座";
        } else if (dateInt >= 1123 && dateInt <= 1221) {
            constellation = "射手座";
        } else {
            constellation = "摩羯座";
        }


        return constellation;
    }

    public static Integer getConstellationCode(String name) {
        String[] names = {"摩羯座", "水瓶座", "双鱼座",
                "白羊座", "金牛座", "双子座",
                "巨蟹座", "狮子座", "处女座",
                "天秤座", "天蝎座", "射手座"};
        // Unknown names leave code at 0, the same as 摩羯座, so callers cannot tell the two apart.
        int code = 0;
        for (int i = 0; i < 12; i++){
            if (name.equals(names[i])){
                code = i;
            }
        }
        return code;
    }

    public static String getConstellationName(int code) {
        String[] names = {"摩羯座", "水瓶座", "双鱼座",
                "白羊座", "金牛座", "双子座",
                "巨蟹座", "狮子座", "处女座",
                "天秤座", "天蝎座", "射手座"};
        // Codes outside 0..11 return the empty string.
        String name = "";
        for (int i = 0; i < 12; i++){
            if (i == code){
                name = names[i];
            }
        }
        return name;
    }
}
