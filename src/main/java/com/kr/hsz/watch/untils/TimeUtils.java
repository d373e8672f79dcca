/*
 * Static helpers that turn second counts into Chinese hour/minute/second text or zero-padded clock
 * text, format today's, yesterday's and parsed dates, and parse device reply strings into alarm
 * and mode beans. Alarm parsing runs from manageAlarmData, which strips the alarm prefix and
 * splits on pipes, through manageItemAlarmData, which pulls digit runs into fixed bean fields. The
 * resulting list is then ordered by getTimeLength, the same HH:mm-to-millis conversion that
 * isAfterTime uses to compare an alarm with the current time. differenceTime and
 * differenceTimeBefore give the seconds from now to an alarm time today or tomorrow. No state is
 * kept between calls.
 */
package com.kr.hsz.watch.untils;

import android.content.Context;

import com.kr.hsz.log.HLog;
import com.kr.hsz.watch.ui.alarm.AlarmBean;
import com.kr.hsz.watch.ui.setting.ModeBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtils {
    /**
     * Returns true only in the first five seconds after local midnight (hour 0, minute 0, second 0
     * to 4), so 00:00:04 gives true and 00:00:05 gives false.
     */
    public static boolean isZeroPoint(){
        Calendar mCalendar = Calendar.getInstance();
        String hour = String.valueOf(mCalendar.get(Calendar.HOUR_OF_DAY));
        String seconds = String.valueOf(mCalendar.get(Calendar.SECOND));
        if (hour.equals("0") && mCalendar.get(Calendar.MINUTE) == 0 && Integer.parseInt(seconds)<5){
            return true;
        }
        return false;
    }

    /*
     * 将秒转换成时分秒
     * */
    public static String getHMSFriendly(long seconds) {
        long h, m, s;
        // Seconds left after whole hours, e.g. 3725 % 3600 = 125, which the branches below split
        // into 2 minutes and 5 seconds.
        long tempSeconds = seconds % 3600;

        if (seconds >= 3600) {
            h = seconds / 3600;
            if (tempSeconds != 0) {
                if (tempSeconds >= 60) {
                    m = tempSeconds / 60;
                    s = tempSeconds % 60;
                    if (s == 0) {
                        s = 0;
                    }
                } else {
                    m = 0;
                    s = tempSeconds;
                }
            } else {
                m = 0;
                s = 0;
            }
        } else {
            h = 0;
            m = seconds / 60;
            s = seconds % 60;
            if (s != 0) {

            } else {
                h = 0;
                s = 0;
            }
        }

        // The chained conditions drop zero parts: 3725 gives 1小时2分5秒, 3600 gives 1小时, 3605 gives
        // 1小时5秒, 120 gives 2分, and 0 falls into the first branch as 0秒.
        return h == 0 && m == 0 ? s + "秒" :
                        h == 0 && s == 0 && m > 0 ? m + "分" :
                        h > 0 && s == 0 && m == 0 ? h + "小时" :
                        h > 0 && s == 0 && m > 0 ? h + "小时" + m + "分" :
                        h > 0 && s > 0 && m == 0 ? h + "小时" + s + "秒" :
                        h == 0 && s > 0 && m > 0 ? m + "分" + s + "秒" :
                        h + "小时" + m + "分" + s + "秒";
    }
    /**
     * Splits the count into hours, minutes and seconds the same way as getHMSFriendly, then pads
     * each part to two digits and joins them with colons.
     */
    public static String getHMSFriendly2(long seconds) {
        long h, m, s;
        long tempSeconds = seconds % 3600;

        if (seconds >= 3600) {
            h = seconds / 3600;
            if (tempSeconds != 0) {
                if (tempSeconds >= 60) {
                    m = tempSeconds / 60;
                    s = tempSeconds % 60;
                    if (s == 0) {
                        s = 0;
                    }
                } else {
                    m = 0;
                    s = tempSeconds;
                }
            } else {
                m = 0;
                s = 0;
            }
        } else {
            h = 0;
            m = seconds / 60;
            s = seconds % 60;
            if (s != 0) {

            } else {
                s = 0;
            }
        }

        // 不足两位时前面补0
        String Friendly = (h+"").length() == 1 ? "0"+h+":" : h+":";
        String Friendly2 = (m+"").length() == 1 ? "0"+m+":" : m+":";
        String Friendly3 = (s+"").length() == 1 ? "0"+s : s+"";

        // Produces HH:MM:SS, e.g. 3725 gives 01:02:05; hours above 99 keep all their digits, so
        // 360000 seconds gives 100:00:00.
        return Friendly+Friendly2+Friendly3;
    }

    /*
     * 将秒转换成时分秒
     * */
    public static String getHMS(long seconds) {
        long h, m, s;
        long tempSeconds = seconds % 3600;

        if (seconds >= 3600) {
            h = seconds / 3600;
            if (tempSeconds != 0) {
                if (tempSeconds >= 60) {
                    m = tempSeconds / 60;
                    s = tempSeconds % 60;
                    if (s == 0) {
                        s = 0;
                    }
                } else {
                    m = 0;
                    s = tempSeconds;
                }
            } else {
                m = 0;
                s = 0;
            }
        } else {
            h = 0;
            m = seconds / 60;
            s = seconds % 60;
            if (s != 0) {
            } else {
                s = 0;
            }
        }

        // Always prints all three parts, even zero ones, e.g. 125 gives 0小时2分5秒.
        return h+"小时" + m + "分" + s + "秒";
    }

    /*
     * 几小时
     * */
    public static String getHours(long seconds) {
        long h;

        if (seconds >= 3600) {
            h = seconds / 3600;
        } else {
            h = 0;
        }
        // Whole hours by integer division, e.g. 7199 gives 1, and anything under 3600 gives 0.
        return h + "";
    }

    /*
     * 几分钟
     * */
    public static String getMinute(long seconds) {
        long minute = 0;
        long tempSeconds = seconds % 3600;

        if (seconds >= 3600) {
            if (tempSeconds != 0) {
                if (tempSeconds >= 60) {
                    minute = tempSeconds / 60;
                }
            }
        } else {
            minute = seconds / 60;
        }
        // Minutes within the current hour: 3725 gives 2, 150 gives 2, and 3630 gives 0 because its
        // 30 leftover seconds are under a minute.
        return minute + "";
    }

    /*
     * 几秒
     * */
    public static String getSeconds(long seconds) {
        long tempSeconds = seconds % 3600;
        long s = tempSeconds;

        // Uses a strict greater-than, so exactly 3600 goes to the else branch, where 3600 % 60
        // still yields 0; for 3630 the leftover 30 is under 60, so s keeps tempSeconds and the
        // result is 30.
        if (seconds > 3600) {
            if (tempSeconds != 0) {
                if (tempSeconds >= 60) {
                    s = tempSeconds % 60;
                    if (s == 0) {
                        s = 0;
                    }
                }
            } else {
                s = 0;
            }
        } else {
            s = seconds % 60;
            if (s == 0) {
                s = 0;
            }
        }
        return s+"";
    }

    /**
     * Encodes a fixed message with the platform default charset and returns its byte values
     * through byteToSb.
     */
    public static String strToByte(){
        String str = "light is start";
        byte[] bs = str.getBytes();
        return byteToSb(bs);
    }

    public static String byteToSb(byte[] bs){
        StringBuilder sb=new StringBuilder();
        for(int i=0;i<bs.length;i++){
            // Each byte is written as a signed decimal followed by a comma, so bytes {1,2} give
            // "1,2," with a trailing comma, and an empty array gives an empty string.
            sb.append(bs[i]+",");
        }
        return sb.toString();
    }

    public static String byteToStr(){
        byte[] ch={67,104,97,114,67,111,109,109,97,110,100};
        // Decodes the fixed byte array with the platform default charset.
        String strB = new String(ch);
        return strB;
    }

    // yyyyMMdd获取时间
    public static String getTimeNyR() {
        Calendar mCalendar = Calendar.getInstance();
        // Today's date as eight-digit year-month-day text in the default time zone.
        return new SimpleDateFormat("yyyyMMdd").format(mCalendar.getTime());
    }

    // 获取昨天的日期
    public static String getYesterdayTimeNyR(){
        //得到日历
        Calendar calendar = Calendar.getInstance();
        //把当前时间赋给日历
        calendar.setTime(new Date());
        //设置为前一天
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        //得到前一天的时间
        Date date = calendar.getTime();
        // Calendar.add rolls over months and years, so on the first of a month this yields the
        // last day of the previous month.
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }

    public static boolean isAfterTime(AlarmBean mAlarmBean){
        Calendar mCalendar = Calendar.getInstance();
        String hours = mAlarmBean.getHours()+":"+mAlarmBean.getMinute();
        // Both the alarm time and the current HH:mm go through getTimeLength, which parses them
        // onto the same base date, so only hour and minute are compared: an alarm at 08:30 against
        // a current time of 07:15 gives true, and the same minute gives false.
        long temp = getTimeLength(hours);
        String nowTime = new SimpleDateFormat("HH:mm").format(mCalendar.getTime());
        long temp2 = getTimeLength(nowTime);
        HLog.e("temp",temp,temp2,hours,nowTime);
        return temp > temp2;
    }

    /*
     * 判断选择的时间是否在此时此刻之后。
     * 如果在之后返回时间间隔，表示时间已经过了，在后面几秒
     *
     * */
    public static long differenceTime(AlarmBean mAlarmBean) {
        Calendar mCalendar = Calendar.getInstance();
        // Integer.parseInt throws NumberFormatException if the hour or minute text is not numeric.
        mCalendar.set(Calendar.HOUR_OF_DAY,Integer.parseInt(mAlarmBean.getHours()));
        mCalendar.set(Calendar.MINUTE,Integer.parseInt(mAlarmBean.getMinute()));
        mCalendar.set(Calendar.SECOND,0);

        long alarmTimeMillis  = mCalendar.getTime().getTime();
        long nowTimeMillis = Calendar.getInstance().getTimeInMillis();
        String strNY = new SimpleDateFormat("yyyyMMddHH:mm:ss").format(mCalendar.getTime());

        // The calendar is today's date with the alarm hour and minute, so the result is positive
        // while the alarm is still ahead and negative once it has passed, e.g. 5400 at 07:00:00
        // for an alarm at 08:30; the division truncates toward zero.
        return (alarmTimeMillis - nowTimeMillis)/1000;
    }
    /*
     * 判断选择的时间是否在此时此刻之后。
     * 如果在之后返回时间间隔，表示时间已经过了，在后面几秒
     *
     * 向后推一天
     *
     * */
    public static long differenceTimeBefore(AlarmBean mAlarmBean) {
        Calendar mCalendar = Calendar.getInstance();
        // Moving the date forward one day (lenient Calendar rolls over month ends) gives the wait
        // until tomorrow's occurrence, e.g. at 09:00:00 an alarm at 08:30 gives 86400 - 1800 =
        // 84600.
        mCalendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE) + 1);
        mCalendar.set(Calendar.HOUR_OF_DAY,Integer.parseInt(mAlarmBean.getHours()));
        mCalendar.set(Calendar.MINUTE,Integer.parseInt(mAlarmBean.getMinute()));
        mCalendar.set(Calendar.SECOND,0);

        long alarmTimeMillis  = mCalendar.getTime().getTime();
        long nowTimeMillis = Calendar.getInstance().getTimeInMillis();
        String strNY = new SimpleDateFormat("yyyyMMddHH:mm:ss").format(mCalendar.getTime());

        return (alarmTimeMillis - nowTimeMillis)/1000;
    }

    // 获取当前日期
    public static String getTimeSlash(){
        Calendar mCalendar = Calendar.getInstance();
        // Today's date as year/month/day with slashes.
        return new SimpleDateFormat("yyyy/MM/dd").format(mCalendar.getTime());
    }

    //闹钟设置
    public static List<AlarmBean> manageAlarmData(String alarmStr) {
        List<AlarmBean> beans = new ArrayList<AlarmBean>();

        // Every alarm| prefix is removed, then the remainder is split on pipes, each piece
        // becoming its own bean; input without a pipe becomes a single bean.
        alarmStr = alarmStr.replace("alarm|", "");
        if (alarmStr.contains("|")){
            String[] alarmStrs = alarmStr.split("\\|");
            for (int i = 0; i < alarmStrs.length; i++){
                beans.add(manageItemAlarmData(alarmStrs[i]));
            }
        }else {
            beans.add(manageItemAlarmData(alarmStr));
        }

        Collections.sort(beans,new Comparator<AlarmBean>(){//升序排列
                public int compare(AlarmBean mAlarmBean1, AlarmBean mAlarmBean2){
                    String hours1 = mAlarmBean1.getHours()+":"+mAlarmBean1.getMinute();
                    String hours2 = mAlarmBean2.getHours()+":"+mAlarmBean2.getMinute();
                    // Sorts ascending by hour and minute; for parsed HH:mm values the millisecond
                    // difference is under one day (86,400,000), which fits in an int, so the cast
                    // keeps the sign.
                    return (int)(TimeUtils.getTimeLength(hours1) - TimeUtils.getTimeLength(hours2)); }
        });
        return beans;
    }
    public static  AlarmBean manageItemAlarmData(String mAlarmBean) {
        AlarmBean bean = new AlarmBean();

        // Collects every run of digits in order, so any separator characters are ignored; both
        // alternatives of the pattern match the same digit runs.
        Matcher matcher = Pattern.compile("[0-9]+|\\d+").matcher(mAlarmBean);
        List<String> strs = new ArrayList<String>();
        while (matcher.find()) {
            strs.add(matcher.group());
        }
        try {
            // Fields are filled by position: times, hours, minute, alarm index, shock flag, shock
            // level, switch. With fewer than seven numbers, get throws IndexOutOfBoundsException,
            // which is caught and printed, leaving only the fields set before the missing one.
            bean.setTimes(strs.get(0));
            bean.setHours(strs.get(1));
            bean.setMinute(strs.get(2));
            bean.setAlarmIndex(strs.get(3));
            bean.setShockOrNot(strs.get(4));
            bean.setShockLevel(strs.get(5));
            bean.setOnAlarmSwitch(strs.get(6));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    //获取日常设置
    public static ModeBean manageModeBean(String mModeBean) {
        ModeBean bean = new ModeBean();

        Matcher matcher = Pattern.compile("[0-9]+|\\d+").matcher(mModeBean);
        List<String> strs = new ArrayList<String>();
        while (matcher.find()) {
            strs.add(matcher.group());
        }
        try {
            // Same digit extraction as manageItemAlarmData; the first six numbers go to the
            // setters in order, and a shorter input stops at the first missing index, with the
            // exception caught and printed.
            bean.setA(strs.get(0));
            bean.setB(strs.get(1));
            bean.setM(strs.get(2));
            bean.setD(strs.get(3));
            bean.setR(strs.get(4));
            bean.setT(strs.get(5));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    // 获取月和日 MM月dd日
    public static String getYR(String time){
        //得到日历
        Calendar calendar2 = Calendar.getInstance();
        Date date = null;
        try {
            // Parses eight-digit year-month-day text, which is then reformatted as month and day;
            // on ParseException the calendar keeps the current time, so today's month and day are
            // returned.
            date = new SimpleDateFormat("yyyyMMdd").parse(time);
            calendar2.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("MM月dd日").format(calendar2.getTime());
    }

    // 时间转换成瞬时值
    public static Long getTimeLength(String time){
        Calendar mCalendar = Calendar.getInstance();
        Date date = null;
        try {
            // Parsing HH:mm sets only hour and minute on the epoch base date in the default time
            // zone, so results from different calls are comparable; if parsing fails, the current
            // instant is returned instead.
            date = new SimpleDateFormat("HH:mm").parse(time);
            mCalendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mCalendar.getTime().getTime();
    }

    // 获取小时，可以带有当前分钟
    public static float getFloatHours(long time){
        long h;

        if (time > 3600) {
            h = time / 3600;
        }else {
            h = 0;
        }
        // Fractional hours, e.g. 5400 gives 1.5.
        float m = (float)time / 3600;

        return m;
    }

    public static String getTimeHour(){
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.get(Calendar.HOUR);
        mCalendar.get(Calendar.MINUTE);
        // Formats the current date as year/month/day with slashes, the same text as getTimeSlash.
        return new SimpleDateFormat("yyyy/MM/dd").format(mCalendar.getTime());
    }

    public static String getFromAssets(String path, Context context) {
        // Reads an asset as text with the default charset, joining lines with their line breaks
        // dropped (lines a and b give ab); try-with-resources closes the reader, and any failure,
        // such as a missing asset, returns an empty string.
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader( context.getResources().getAssets().open(path)))) {
            String line = "";
            String result = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
