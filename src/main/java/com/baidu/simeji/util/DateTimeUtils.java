/*
 * Converts "yyyy/MM/dd HH:mm" text to epoch milliseconds, and compares two instants by calendar
 * day.
 */
package com.baidu.simeji.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    private static final String TAG = DateTimeUtils.class.getSimpleName();

    /**
     * 将日期时间转换为时间戳
     */
    public static long parseDateTime(String dateTime, Locale local) {
        // Stays 0 for null or empty input and for text that cannot be parsed, so 0 means "no
        // time".
        long timeMillis = 0;
        if (!TextUtils.isEmpty(dateTime)) {
            try {
                // The minutes field is the last one, so seconds in the input are not read.
                DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm", local);
                timeMillis = formatter.parse(dateTime).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return timeMillis;
    }

    public static boolean isSameDay(long time1, long time2) {
        boolean result;
        // Both instants are read in the default time zone, so two moments one millisecond apart on
        // either side of local midnight count as different days.
        Calendar cal1 = Calendar.getInstance();

        cal1.setTime(new Date(time1));

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(time2));
        result = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);

        return result;
    }

}
