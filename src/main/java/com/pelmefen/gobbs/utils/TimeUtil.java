/*
 * Converts between "yyyy-MM-dd HH:mm:ss" text, epoch milliseconds and Date values, and turns times
 * into short Chinese display labels. Each formatter is built per call and uses the device's
 * default time zone, so results depend on that zone. getTimeStringAutoShort2 picks a label by
 * comparing calendar fields of the source date with now and uses getTimeString for the text.
 * userOnlineShow sorts a minute count into an online-status label.
 */
package com.pelmefen.gobbs.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * Any parse failure, such as text that does not match the pattern, is printed and leaves the
     * result at 0.
     */
    public static long StringToLong(String time) {
        long stamp = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(time);
            stamp = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stamp;
    }

    public static String stampToDate(long s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        return simpleDateFormat.format(date);
    }

    /**
     * The text round trip has no milliseconds field, so the Date is cut to the whole second, e.g.
     * 1500 ms comes back as 1000 ms.
     */
    public static Date longToDate(long time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return TimeUtils.string2Date(sdr.format(new Date(time)), sdr);
    }

    /**
     * full only adds " HH:mm" to the date-style labels, while the same-day label always carries
     * its time; any exception is logged and leaves "".
     */
    public static String getTimeStringAutoShort2(Date srcDate, boolean full) {

        String result = "";
        try {

            //先将当前时间转为年、月、日的值进行比较，以用来确定是日期还是时分
            GregorianCalendar nowCalendar = new GregorianCalendar();
            nowCalendar.setTime(new Date());//设置为当前时间

            int nowYear = nowCalendar.get(Calendar.YEAR);
            int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;
            int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);

            //再将源日期转为年、月、日以便于比较
            GregorianCalendar srcCalendar = new GregorianCalendar();
            srcCalendar.setTime(srcDate);//设置为源日期
            int srcYear = srcCalendar.get(Calendar.YEAR);
            int srcMonth = srcCalendar.get(Calendar.MONTH) + 1;
            int srcDay = srcCalendar.get(Calendar.DAY_OF_MONTH);

            String timeSuffix = "";
            if (full) {
                timeSuffix = " " + getTimeString(srcDate, "HH:mm");
            }
            //如果年都不相等，显示出来的是：年/月/日
            if (nowYear != srcYear) {
                result = getTimeString(srcDate, "yyyy/M/d") + timeSuffix;
            }
            //如果年相等...
            else {
                //毫秒差
                long diffMillis = nowCalendar.getTimeInMillis() - srcCalendar.getTimeInMillis();
                //如果月和日都相等代表是同一天
                if (nowMonth == srcMonth && nowDay == srcDay) {
                    // e.g. now 10:00:00 and source 09:59:30 give 30000 ms, under 60000, so 刚刚; a
                    // later source on the same day gives a negative difference and also lands
                    // here.
                    if (diffMillis < 1 * 60 * 1000/*不足1分钟*/) {
                        result = "刚刚";
                    } else {
                        result = "今天" + getTimeString(srcDate, "HH:mm");
                    }
                } else {//否则要判断是否是昨天、前天或一星期内
                    //再得到昨天的日期
                    GregorianCalendar ygCalendar = new GregorianCalendar();
                    // Rolling a fresh calendar back from now handles month ends, e.g. on the 1st
                    // yesterday is the last day of the previous month; years need no check because
                    // the outer branch already matched them.
                    ygCalendar.add(Calendar.DATE, -1);
                    //再得到前天的日期
                    GregorianCalendar qtCalendar = new GregorianCalendar();
                    qtCalendar.add(Calendar.DATE, -2);
                    if (srcMonth == (ygCalendar.get(Calendar.MONTH) + 1) && srcDay == ygCalendar.get(Calendar.DATE)) {
                        result = "昨天" + timeSuffix;
                    } else if (srcMonth == (qtCalendar.get(Calendar.MONTH) + 1) && srcDay == qtCalendar.get(Calendar.DATE)) {
                        result = "前天" + timeSuffix;
                    } else if (diffMillis / (1000 * 3600) < 168/*24*7*/) {
                        //一星期内的用星期几表示
                        String[] weeks = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one indexes
                        // weeks from 星期日.
                        int week_index = srcCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                        result = weeks[week_index] + timeSuffix;
                    } else {
                        result = getTimeString(srcDate, "M/d") + timeSuffix;
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("【DEBUG-getTimeStringAutoShort】计算出错：" + e.getMessage() + " 【NO】");
        }
        return result;
    }

    /**
     * Any exception, such as an illegal pattern, yields "" instead of being thrown.
     */
    public static String getTimeString(Date dt, String fm) {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat(fm);
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(dt);
        }
        catch (Exception e)
        {
            return "";
        }
    }

    /**
     * Deletes every T and the exact text +08:00, so yyyy-MM-ddTHH:mm:ss+08:00 becomes
     * yyyy-MM-ddHH:mm:ss; the removed offset is not applied, so fields are read in the default
     * zone.
     */
    public static Date StringToDate(String time){
        String timeNew = time;
        if (timeNew.contains("T")){
            timeNew = timeNew.replace("T", "");
        }
        if (timeNew.contains("+08:00")){
            timeNew = timeNew.replace("+08:00", "");
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return TimeUtils.string2Date(timeNew, simpleDateFormat);
    }

    //输出形如 yyyy-MM-ddTHH:mm:ss+0800
    public static String dateToString(Date date){
        // An unquoted T is an illegal SimpleDateFormat pattern letter, so "/" holds its place and
        // the replace turns it into T; Z prints the default zone's offset as +HHmm.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd/HH:mm:ssZ");
        String timeNew = TimeUtils.date2String(date, simpleDateFormat);
        timeNew = timeNew.replace("/", "T");
        return timeNew;
    }


    /**
     * Treats onlineTime as minutes: 0.5 gives 在线, 45.7 gives 45分钟前在线, 150 gives 2小时前在线, 1500 gives
     * 昨天在线, and 2880 or more, or NaN, which fails every comparison, gives 7天前在线.
     */
    public static String userOnlineShow(double onlineTime){
        String onlineTimeShow = "在线";
        //小于1分钟显示在线
        if (onlineTime < 1){
            onlineTimeShow = "在线";
        }
        //大于1分钟、小于一小时，则为几分钟前在线
        else if (onlineTime >= 1 && onlineTime / 60 < 1){
            onlineTimeShow = (int) onlineTime + "分钟前在线";
        }
        //大于1小时、小于24小时，则显示为几小时前在线
        else if (onlineTime / 60 >= 1 && onlineTime / 60 < 24){
            onlineTimeShow = (int) (onlineTime / 60) + "小时前在线";
        }
        //大于一天，小于两天，则为昨天在线
        else if (onlineTime / 60 >= 24 && onlineTime / 60 < 48){
            onlineTimeShow = "昨天在线";
        }
        //大于两天，显示为七天前在线
        else {
            onlineTimeShow = "7天前在线";
        }
        return onlineTimeShow;
    }
}
