/*
 * Shifts and formats dates held as text, using SimpleDateFormat and Calendar in the device's
 * default time zone. getNow_Pre_Date builds the start and end of a chosen month and of the month
 * before it. To do this it combines subMonth for month-back shifts, getMonthMaxDay for month
 * lengths and checkOption for day shifts. The other helpers format a month, test for a month's
 * last day and compare two timestamps.
 */
package cn.telriza.zpstock.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateAndTimeUtil {

    public DateAndTimeUtil() {
    }

    /**
     * Parses yyyy-MM text and returns the month before it in the same pattern; for example,
     * 2014-01 gives 2013-12 because the calendar rolls the year back.
     */
    public static String dateFormat(String date) {
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM");
        Date time = null;
        try {
            time = simpleDateformat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cl = Calendar.getInstance();
        cl.setTime(time);
        cl.add(Calendar.MONTH, -1);//月份减一
        Date preTime = cl.getTime();
        return simpleDateformat.format(preTime);
    }


    public static String dateFormat(Date date) {
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM");
        return simpleDateformat.format(date);
    }

    /**
     * 日期减一个月
     */
    public static String subMonth(String date) throws ParseException {
        // Calendar clamps the day when the earlier month is shorter, so 2014-03-31 gives
        // 2014-02-28. Text that does not parse throws ParseException to the caller.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date time = sf.parse(date);
        Calendar cl = Calendar.getInstance();
        cl.setTime(time);
        cl.add(Calendar.MONTH, -1);//月份减一
        Date preTime = cl.getTime();
        return sf.format(preTime);
    }

    /**
     * 取得某月的最大日号
     *
     * @param stime
     * @return
     */
    private static String getMonthMaxDay(String stime) {
        String returnStr = null;
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        Date time = null;
        try {
            // Appending -01 turns the yyyy-MM month into a full date, and getActualMaximum then
            // gives the month's length: 2014-02 gives 28, 2016-02 gives 29.
            time = simpleDateformat.parse(stime + "-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ca.setTime(time);
        int maxDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
        returnStr = String.valueOf(maxDay);
        return returnStr;
    }


    /**
     * 判断是否是一个月的最后一天
     *
     * @param date
     * @return
     */
    public static boolean isMonthEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A day equal to its month's actual maximum is the month end; for example, 2016-02-29
        // counts, 2016-02-28 does not.
        if (calendar.get(Calendar.DATE) == calendar.getActualMaximum(Calendar.DATE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 按天数移动日期
     *
     * @param option pre或next
     * @param date   日期字符串
     * @param day    移动的天数
     * @return
     */
    public static String checkOption(String option, String date, int day) {
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Date date1_ = null;
        try {
            date1_ = sfd.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date1_);
        // Both pre and next add day to the date, so the sign of day sets the direction. Any other
        // option returns the parsed date unchanged.
        if ("pre".equals(option)) {
            //整数往后推,负数往前移动
            calendar.add(Calendar.DATE, day);
        } else if ("next".equals(option)) {
            calendar.add(Calendar.DAY_OF_YEAR, day);
        }
        return sfd.format(calendar.getTime());
    }

    /**
     * 获得当前月的开始日期和结束日期及上个月的开始日期和结束日期数组
     *
     * @param stime 当前月 yyyy-MM
     * @return
     */
    public static String[] getNow_Pre_Date(String stime) throws ParseException {
        String[] returnStr = new String[4];
        //获取当前时间
        Date nowDate = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate_ = sf.format(nowDate);
        String preDay = "";
        String nowStartDate = "";
        String nowEndDate = "";
        String preStartDate = "";
        String preEndDate = "";

        //若选择的月是当前月,则区间为该月1号到当前日期
        if (stime.equals(nowDate_)) {
            //获得本月一号
            nowStartDate = nowDate_ + "-01";
            //获得今日
            String lastday = sfd.format(nowDate);
            //将本月一号减去一个月
            String s1 = subMonth(nowStartDate);
            //将今日减去一个月
            String s2 = subMonth(lastday);
            //前月开始时间
            preStartDate = s1;
            //前月结束时间
            preEndDate = s2;
            // For the current month, with today at 2014-10-15: the current range is 2014-10-01 to
            // 2014-10-15 and the previous range is 2014-09-01 to 2014-09-15.
            nowStartDate = nowDate_ + "-01";//本月开始日期
            nowEndDate = lastday;//本月结束时间
        } else {//若不是当前月,则一日到最后一日
            //获取月份最大天数
            preDay = getMonthMaxDay(stime);
            // For any other month, such as 2014-10: the current range is 2014-10-01 to 2014-10-31,
            // and the previous range runs from 2014-09-01 to the day before the current start,
            // 2014-09-30.
            nowStartDate = stime + "-01";//本月开始日期
            nowEndDate = stime + "-" + preDay;//本月结束日期
            //将开始日期减去一个月
            String premonth = subMonth(nowStartDate);
            preStartDate = premonth;
            //前月结束日期
            String predate = checkOption("pre", nowStartDate, -1);
            preEndDate = predate;
        }
        // Result order: current start, current end, previous start, previous end.
        returnStr[0] = nowStartDate;
        returnStr[1] = nowEndDate;
        returnStr[2] = preStartDate;
        returnStr[3] = preEndDate;
        return returnStr;
    }

    public  static  void main(String[] args) throws ParseException {
        // Prints element 0, the start of the chosen month, which is 2014-10-01 here.
        String last_month=getNow_Pre_Date("2014-10")[0];
        System.out.println(last_month);
    }
    //获取时间来比较
        public static int timeCompare(String time1,String time2){
            // Returns 1 when time2 is earlier than time1, 2 when they are equal and 3 when time2
            // is later. Returns 0 when either value is null or does not parse as yyyy-MM-dd HH:mm,
            // because the exception is caught.
            int result=0;
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm");//格式根据条件
            try {
                Date d1 = formatter.parse(time1);
                Date d2 = formatter.parse(time2);
                if(d2.getTime()<d1.getTime()){//time2早于time1
                    result=1;
                }else if(d2.getTime()==d1.getTime()){
                    result=2;
                }else if(d2.getTime()>d1.getTime()){
                    result=3;
                }

            } catch (Exception e) {


            }
            return result;
        }
}
