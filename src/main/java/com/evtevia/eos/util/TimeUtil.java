/*
 * Converts between server timestamps in "yyyy-MM-dd'T'HH:mm:ss'Z'" form, plain "yyyy-MM-dd" dates
 * and display strings, and checks dates or expiry times against the current clock. Each call
 * creates its own SimpleDateFormat in the default time zone and locale, so output follows the
 * device zone and any Locale.setDefault call. UTC handling shifts epoch milliseconds by the
 * default zone's offset by hand instead of giving the formatter a zone, and convertLong2UTCDate
 * and isTimeOver depend on that same shift. Parse failures become empty strings or a fixed
 * boolean.
 */
package com.evtevia.eos.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    private static final String formatTimeFrom_Hour = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String formatTimeTo_Hour = "yyyy.MM.dd(E) HH:mm";
    private static final String formatTimeTo_OnlyHour = "HH:mm";

    private static final String formatTimeFrom = "yyyy-MM-dd";
    private static final String formatTimeTo = "yyyy.MM.dd(E)";

    /**
     * Selectors for conType: isStart gives date, weekday and time, isEnd gives only HH:mm, and any
     * other value returns "".
     */
    public static final int isStart = 0;
    public static final int isEnd = 1;

    public static final String convertUTCToLocalTime(String serverDate, int conType) {
        String localTime = "";

        SimpleDateFormat utcFormatter = new SimpleDateFormat(formatTimeFrom_Hour);

        //Convert UTC DateTime to Server DateTime
        long gmt = 0;
        try {
            // The literal 'Z' is not read as a zone, so the UTC text is parsed as local time;
            // adding the offset then yields the local wall time, e.g. 12:00:00Z in a +09:00 zone
            // is shown as 21:00.
            gmt = utcFormatter.parse(serverDate).getTime();
            // getOffset is taken at that instant, so daylight saving in effect then is included.
            long localDate = gmt + TimeZone.getDefault().getOffset(gmt);
            Date UtcToServerDate = new Date();
            UtcToServerDate.setTime(localDate);

            if (conType == TimeUtil.isStart) {
                SimpleDateFormat timeZoneDf = new SimpleDateFormat(formatTimeTo_Hour);
                localTime = timeZoneDf.format(UtcToServerDate);
            } else if (conType == TimeUtil.isEnd) {
                SimpleDateFormat timeZoneDf = new SimpleDateFormat(formatTimeTo_OnlyHour);
                localTime = timeZoneDf.format(UtcToServerDate);
            }

        } catch (ParseException e) {
            // Unparseable text leaves localTime as "".
            e.printStackTrace();
        }

        return localTime;
    }

    public static final String convertDateToYYYY_MM_DD(Date data) {
        //Convert Date to time to Long
        long gmt = data.getTime();

        SimpleDateFormat timeZoneDf = new SimpleDateFormat(formatTimeFrom);
        // format accepts the Long as epoch milliseconds and prints it in the default zone.
        return timeZoneDf.format(gmt);
    }

    public static final String convertDateToHHMM(Date data) {
        //Convert Date to time to Long
        long gmt = data.getTime();

        SimpleDateFormat timeZoneDf = new SimpleDateFormat(formatTimeTo_OnlyHour);
        return timeZoneDf.format(gmt);
    }

    /**
     * Formats the instant directly in the default time zone with no offset shift, choosing the
     * pattern by conType as in convertUTCToLocalTime.
     */
    public static final String convertUTCDateToLocalTime(Date data, int conType) {
        String truckTime = "";

        //Convert Date to time to Long
        long gmt = data.getTime();

        if (conType == TimeUtil.isStart) {
            SimpleDateFormat timeZoneDf = new SimpleDateFormat(formatTimeTo_Hour);
            truckTime = timeZoneDf.format(gmt);
        } else if (conType == TimeUtil.isEnd) {
            SimpleDateFormat timeZoneDf = new SimpleDateFormat(formatTimeTo_OnlyHour);
            truckTime = timeZoneDf.format(gmt);
        }

        return truckTime;
    }

    /**
     * Reformats yyyy-MM-dd into yyyy.MM.dd(E) with the weekday name in the default locale;
     * unparseable text returns "".
     */
    public static final String convertStringToDate(String targetStr) {
        String strDate = "";
        SimpleDateFormat dtFrm = new SimpleDateFormat(formatTimeFrom);
        SimpleDateFormat dtTo = new SimpleDateFormat(formatTimeTo);

        Date date = null;
        try {
            date = dtFrm.parse(targetStr);
            strDate = dtTo.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    public static String convertLong2UTCDate(long convertime) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatTimeFrom_Hour);
        // Subtracting the offset makes the default-zone formatter print UTC wall time with a
        // literal Z, e.g. an instant shown locally as 21:00 in a +09:00 zone formats as 12:00.
        final long gmt = convertime - TimeZone.getDefault().getOffset(convertime);
        Date date = new Date();
        date.setTime(gmt);
        return formatter.format(date);
    }

    public static boolean isCurrentDateOver(String expDate) {
        return isDateOver(expDate, 0);
    }

    /**
     * Negated, so true only when expDate is on or after the date three days from today, meaning at
     * least three days remain.
     */
    public static boolean is3DayOver(String expDate) {
        return !isDateOver(expDate, 3);
    }

    /**
     * Returns true while the current time is before token_exp, and false when the string is empty
     * or unparseable or the time has been reached.
     */
    public static boolean isTimeOver(String token_exp) {
        boolean isOver = false;
        if (TextUtils.isEmpty(token_exp)) {
            DLog.INSTANCE.i("Check date over, target data is NULL");
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(formatTimeFrom_Hour);
            Calendar c = Calendar.getInstance();
            // Now is converted the same way as the expiry string, so both sides are UTC text
            // parsed by one formatter, which cancels the zone and drops milliseconds.
            String converTime = convertLong2UTCDate(c.getTimeInMillis());

            try {
                Date converTime_date = formatter.parse(converTime);
                Date token_exp_date = formatter.parse(token_exp);
                isOver = converTime_date.before(token_exp_date);
            } catch (Exception e) {
                e.printStackTrace();
                isOver = false;
            }
        }
        return isOver;
    }

    private static boolean isDateOver(String expDate, int addDay) {
        // Defaults to true, so an empty or unparseable expDate counts as over.
        boolean isOver = true;
        if (TextUtils.isEmpty(expDate)) {
            DLog.INSTANCE.i("Check date over, target data is NULL");
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(formatTimeFrom);
            Calendar c = Calendar.getInstance();
            // Clearing the time fields makes the comparison start from today's midnight, so an
            // expDate equal to today's date compares equal and is not over.
            c.clear(Calendar.HOUR_OF_DAY);
            c.clear(Calendar.HOUR);
            c.clear(Calendar.MINUTE);
            c.clear(Calendar.SECOND);
            c.clear(Calendar.MILLISECOND);
            c.clear(Calendar.AM_PM);
            if (addDay != 0) c.add(Calendar.DATE, addDay); // Shift by addDay days

            Date currentTime = c.getTime();
            Date parsedDate;

            try {
                parsedDate = formatter.parse(expDate);
                isOver = (currentTime.compareTo(parsedDate) > 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isOver;
    }

    public static int secToMs(int sec) {
        // The product stays int, so any sec above 2147483 wraps.
        return (sec * 1000);
    }

    public static int msToSec(int ms) {
        // Integer division truncates, e.g. 1999 ms becomes 1 second.
        return (ms / 1000);
    }

    public static int getYear(Locale locale) {
        // Year of the current instant in the default time zone, using a calendar built for the
        // given locale.
        return new GregorianCalendar(locale).get(Calendar.YEAR);
    }
}
