/*
 * Builds date strings for today and the coming week, plus timestamps and a playback clock. Most
 * day-based helpers read the clock through a Calendar set to GMT+8. getDateString, StringData and
 * getSevendate store the parts in the shared static fields mYear, mMonth and mDay before joining
 * them. get7week pairs get7date with StringData and getWeek to label each of the next seven days.
 */
package cn.telriza.zpstock.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public class DateUtils {
    /**
     * Values written by getDateString, StringData and getSevendate; each call replaces them, so
     * they hold only the latest call's parts.
     */
    private static String mYear;
    private static String mMonth;
    private static String mDay;
    private static String mWay;

    /**
     * 获取月-日
     *
     * @return
     */
    public static String getDateString() {
        Calendar c = Calendar.getInstance();
        // Fields read after setTimeZone give the GMT+8 date, which can differ from the device's
        // local date near midnight.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);//获取当前月份
        mDay = String.valueOf(c.get(Calendar.DATE));//获取当前月份的日期号码
        //当月的日期如果超出当月最大天数，取当月最大天数
        if (Integer.parseInt(mDay) > MaxDayFromDay_OF_MONTH(Integer.parseInt(mYear), Integer.parseInt(mMonth))) {
            mDay = String.valueOf(MaxDayFromDay_OF_MONTH(Integer.parseInt(mYear), Integer.parseInt(mMonth)));
        }


        // Month and day are not zero-padded; for example, March 8 gives 3月8日.
        return mMonth + "月" + mDay + "日";
    }

    /**
     * 获取年月日格式为xxxx-xx-xx
     *
     * @return
     */
    public static String StringData() {

        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);//获取当前月份
        mDay = String.valueOf(c.get(Calendar.DATE));//获取当前月份的日期号码
        //当月的日期如果超出当月最大天数，取当月最大天数
        if (Integer.parseInt(mDay) > MaxDayFromDay_OF_MONTH(Integer.parseInt(mYear), Integer.parseInt(mMonth))) {
            mDay = String.valueOf(MaxDayFromDay_OF_MONTH(Integer.parseInt(mYear), Integer.parseInt(mMonth)));
        }
        // Pads one-digit parts, so year 2016, month 3, day 8 gives 2016-03-08, matching the
        // yyyy-MM-dd text from get7date.
        return mYear + "-" + (mMonth.length() == 1 ? "0" + mMonth : mMonth) + "-" + (mDay.length() == 1 ? "0" + mDay : mDay);
    }

    /**
     * 根据传入的时间返回星期
     *
     * @param time
     * @return
     */
    public static String getWeek(String time) {
        // Parses in the default time zone. Calendar numbers DAY_OF_WEEK from 1 for Sunday to 7 for
        // Saturday. If the text cannot be parsed, the trace is printed and c stays at the current
        // moment.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String s = "";
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            s = s + "周天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            s = s + "周一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            s = s + "周二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            s = s + "周三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            s = s + "周四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            s = s + "周五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            s = s + "周六";
        }

        return s;
    }

    /**
     * 获取7天的日期
     *
     * @return
     */
    public static List<String> getSevendate() {
        List<String> list = new ArrayList<String>();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        for (int i = 0; i < 7; i++) {

            mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份

            mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);//获取当前月份

            // The calendar moves on a day after each entry, so the dates roll into the next month
            // and year.
            mDay = String.valueOf(c.get(Calendar.DATE));//获取当前月份的日期号码

            //当月的日期如果超出当月最大天数，取当月最大天数
            if (Integer.parseInt(mDay) > MaxDayFromDay_OF_MONTH(Integer.parseInt(mYear), Integer.parseInt(mMonth))) {
                mDay = String.valueOf(MaxDayFromDay_OF_MONTH(Integer.parseInt(mYear), Integer.parseInt(mMonth)));
            }
            // Unlike get7date, entries are not zero-padded, e.g. 2016-3-8, so they do not equal
            // StringData's text.
            list.add(mYear + "-" + mMonth + "-" + mDay);
            c.add(Calendar.DATE, 1);
        }


        return list;
    }

    /**
     * 获取从今天起往后count天的日期
     *
     * @param count
     */
    public static ArrayList<String> getFutureDates(int count) {
        ArrayList<String> dayList = new ArrayList<String>();
        ArrayList<String> dayFecture = new ArrayList<String>();
        //减
        for(int i=0;i<count;i++){
            dayList.add(getPastDate(i));
        }

        //加
        for(int i=0;i<count;i++){
            dayFecture.add(getFetureDate(i));
        }

        return dayFecture;
    }


    /**
     * 往前减过去的date天
     *
     * @param past
     * @return 整数往后推,负数往前移动
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // The lenient Calendar rolls an out-of-range DAY_OF_YEAR into the previous year, so day 3
        // minus 5 lands in late December. This uses the default time zone, not GMT+8.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(today);
    }

    /**
     * 向后加未来的date天
     *
     * @param future
     * @return 整数往后推,负数往前移动
     */
    public static String getFetureDate(int future) {
        Calendar calendar = Calendar.getInstance();
        // Past the last day of the year, the lenient Calendar rolls into the next year; a negative
        // value moves back instead.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + future);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(today);
    }


    /**
     * 获取7天的星期
     *
     * @return
     */
    public static List<String> get7week() {
        List<String> list = new ArrayList<String>();
        List<String> weeklist = get7date();
        for (String str : weeklist) {
            // Entries equal to StringData's padded text are labelled 今天 instead of a weekday.
            // StringData is read again for every entry.
            if ((str.equals(StringData()))) {
                list.add("今天");
            } else {
                list.add(getWeek(str));
            }
        }


        return list;
    }

    /**
     * 获取7天的时间，默认的时间格式为：xxxx-xx-xx
     *
     * @return
     */
    public static List<String> get7date() {
        // The first entry is today, followed by the next six days. add() rolls across month and
        // year ends. The formatter uses GMT+8 like the calendar and StringData.
        List<String> list = new ArrayList<String>();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(c.getTimeZone());
        list.add(format.format(c.getTime()));
        for (int i = 0; i < 6; i++) {

            c.add(Calendar.DAY_OF_MONTH, 1);

            list.add(format.format(c.getTime()));
        }
        return list;
    }


    /**
     * 获取当前年份的当前月份的最大的天数
     *
     * @param year
     * @param month
     * @return
     */
    public static int MaxDayFromDay_OF_MONTH(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // clear() drops the current day and time. Without it, setting MONTH on the 31st could roll
        // into the next month, e.g. asking for February would report March's 31 days instead of 28
        // or 29.
        cal.clear();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    /**
     * 获取时间戳 单位秒
     *
     * @return
     */
    public static String getCurrentTimeStamp() {
        // Whole seconds, truncated: 12999 ms gives 12.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 日期转为时间戳, 单位毫秒
     *
     * @param time 2015年11月02日 11:01
     * @return
     */
    public static String getTime(String time) {
        // HH is the 24-hour field, as the input has no AM/PM. Returns null if parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String re_time = null;
        Date d;
        try {
            d = sdf.parse(time);
            re_time = String.valueOf(d.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return re_time;
    }

    /**
     * 获取当前日期和时间 例如 2016年03月08日 15:00:01
     *
     * @return
     */
    public static String getCurrentTime() {
        // Uses the default time zone, unlike the GMT+8 calendars above.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return sdf.format(curDate);
    }


    /**
     * 计算得到00:00
     *
     * @param currentDuration 当前播放的时长
     * @return
     */
    public static String getFormatHMS(long currentDuration) {
        // Minutes are not wrapped into hours: 3725000 ms is 3725 s, which gives 62:05.
        long time = currentDuration / 1000;//总时长换算成秒
        int minute = (int) (time / 60);
        int second = (int) (time % 60);
        return String.format("%02d:%02d", minute, second);//分:秒
    }
}
