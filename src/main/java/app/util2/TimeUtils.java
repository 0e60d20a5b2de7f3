/*
 * Turns millisecond timestamps and durations into display text and back. Dates go through a new
 * SimpleDateFormat built on each call in the default locale and time zone, so no formatter is
 * shared between callers; the formatDate overload taking a format is where most date methods end.
 * Durations are either formatted as a clock pattern in UTC or split with the SECOND to DAY
 * constants into unit texts. Many public methods only delegate to one implementation, so changing
 * formatExpireTime, formatActiveTime, getConstellation or getCurrentDate changes every method that
 * forwards to it.
 */
package app.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and duration texts. Timestamps and durations are in milliseconds.
 */
public class TimeUtils {
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String[] SPAN_UNITS = {"天", "小时", "分钟", "秒"};
    /**
     * Parallel to SPAN_UNITS: index i holds the length of the unit named at index i, largest
     * first, and formatTimeSpan depends on that order.
     */
    private static final long[] SPAN_UNIT_MILLIS = {DAY, HOUR, MINUTE, SECOND};
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座",
            "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    // The day of each month on which the next sign begins (Jan 20 Aquarius, Feb 19 Pisces, ...).
    private static final int[] CONSTELLATION_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String getDatePattern() {
        return DATE_PATTERN;
    }

    /**
     * The birthday text the profile editor sends: day/month/year, as "4/7/2001".
     */
    public static SimpleDateFormat getDateFormat() {
        // A new instance on each call, so a caller may change its settings without affecting
        // anyone else.
        return new SimpleDateFormat("d/M/yyyy", Locale.getDefault());
    }

    /**
     * Pattern for a minute:second countdown.
     */
    public static String getDefaultFormat() {
        return "mm:ss";
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return formatDate(System.currentTimeMillis());
    }

    public static String getToday() {
        return getCurrentDate();
    }

    public static String currentDay() {
        return getCurrentDate();
    }

    public static boolean isToday(long time) {
        // Both sides are formatted as yyyy-MM-dd in the default time zone, so this tests for the
        // same calendar day, not the last 24 hours.
        return getCurrentDate().equals(formatDate(time));
    }

    /**
     * The difference a - b counted in whole units of unitMillis.
     */
    public static long getTimeDiff(long a, long b, long unitMillis) {
        // Integer division truncates toward zero: a - b = 5999 with unitMillis 1000 gives 5, and
        // -5999 gives -5. A unitMillis of 0 throws ArithmeticException.
        return (a - b) / unitMillis;
    }

    public static String getErrorMessage() {
        return "网络异常，请稍后重试";
    }

    public static long parseDate(String text, SimpleDateFormat format) {
        try {
            Date date = format.parse(text);
            // A failed parse and a null result both give 0, which callers cannot tell apart from
            // the epoch itself.
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatDate(long time) {
        return formatDate(time, DATE_PATTERN);
    }

    public static String formatDate(long time, String pattern) {
        return formatDate(time, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String formatDate(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static String formatDateTime(long time) {
        return formatDate(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A moment for lists and messages: month, day and time within the current year, the full date
     * before it.
     */
    public static String formatTime(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Compares years in the default time zone; a time in any other year, later ones included,
        // gets the full date.
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return formatDate(time, thisYear ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(long time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String formatTime(long time, SimpleDateFormat format) {
        return formatDate(time, format);
    }

    /**
     * Formats a duration with a clock pattern such as "mm:ss", so 75000 gives "01:15".
     */
    public static String formatDuration(long duration, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Without UTC the Date would be shifted by the local offset and the hour fields would show
        // it. Days fall outside the pattern, so 25 hours shows "01" for HH.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(duration));
    }

    /**
     * A duration in days, hours, minutes and seconds, e.g. "1天2小时".
     */
    public static String formatDuration(long duration) {
        return formatTimeSpan(duration, 0, SPAN_UNITS.length);
    }

    public static String formatDuration(long a, long b, int precision) {
        return formatTimeSpan(a, b, precision);
    }

    /**
     * The span between two times in at most precision units, largest first, leaving out units
     * that are zero: formatTimeSpan(90061000, 0, 3) gives "1天1小时1分钟".
     */
    public static String formatTimeSpan(long a, long b, int precision) {
        // Only the absolute gap counts, so the order of a and b does not matter.
        long span = Math.abs(a - b);
        StringBuilder sb = new StringBuilder();
        int used = 0;
        for (int i = 0; i < SPAN_UNITS.length && used < precision; i++) {
            long count = span / SPAN_UNIT_MILLIS[i];
            if (count > 0) {
                sb.append(count).append(SPAN_UNITS[i]);
                span -= count * SPAN_UNIT_MILLIS[i];
                used++;
            } else if (used > 0) {
                // Once a unit has been written, a zero unit still uses up precision.
                // formatTimeSpan(3601000, 0, 2) writes "1小时", the zero minutes take the second
                // slot, and the 1 second is dropped.
                used++;
            }
        }
        if (sb.length() == 0) {
            // A span under one second, or a precision of 0 or less, writes nothing, so the result
            // reads as zero seconds.
            sb.append(0).append(SPAN_UNITS[SPAN_UNITS.length - 1]);
        }
        return sb.toString();
    }

    /**
     * Time left on a goods item in its largest unit: days, hours, else minutes; 0 or less never
     * expires.
     */
    public static String formatExpireTime(long remain) {
        if (remain <= 0) {
            return "永久";
        }
        // Each branch truncates: 36 hours gives "1天" and 119 minutes gives "1小时".
        if (remain >= DAY) {
            return (remain / DAY) + "天";
        }
        if (remain >= HOUR) {
            return (remain / HOUR) + "小时";
        }
        // Under a minute rounds up to one minute, so a positive remainder never reads as zero.
        return Math.max(1, remain / MINUTE) + "分钟";
    }

    public static String formatRemainTime(long remain) {
        return formatExpireTime(remain);
    }

    public static String formatRemaining(long remain) {
        return formatExpireTime(remain);
    }

    public static String formatDeadline(long remain) {
        return formatExpireTime(remain);
    }

    /**
     * How long ago a user was last active: "刚刚" within a minute, then minutes, hours and days,
     * the date after 30 days.
     */
    public static String formatActiveTime(long lastActiveTime) {
        // A time in the future makes passed negative, which lands in the first branch.
        long passed = System.currentTimeMillis() - lastActiveTime;
        if (passed < MINUTE) {
            return "刚刚";
        }
        if (passed < HOUR) {
            return (passed / MINUTE) + "分钟前";
        }
        if (passed < DAY) {
            return (passed / HOUR) + "小时前";
        }
        if (passed < 30 * DAY) {
            return (passed / DAY) + "天前";
        }
        return formatDate(lastActiveTime);
    }

    public static String formatLastActive(long lastActiveTime) {
        return formatActiveTime(lastActiveTime);
    }

    public static String getTimeAgo(long lastActiveTime) {
        return formatActiveTime(lastActiveTime);
    }

    /**
     * Whole days in an elapsed time.
     */
    public static String formatDaysSince(long elapsed) {
        // Negative times clamp to 0, so formatFriendDuration gives "0天" when breakTime is before
        // friendTime.
        return String.valueOf(Math.max(0, elapsed / DAY));
    }

    public static String formatFriendDuration(long friendTime, long breakTime) {
        return formatDaysSince(breakTime - friendTime) + "天";
    }

    public static String formatBreakTime(long breakTime) {
        return formatDate(breakTime);
    }

    /**
     * Full years from the birthday to today.
     */
    public static int getAge(long birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year is subtracted while this year's birthday is still ahead, judged by month and
        // then day; a future birthday still yields 0.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    public static String getConstellation(long birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        int month = birth.get(Calendar.MONTH);
        int day = birth.get(Calendar.DAY_OF_MONTH);
        // Before the month's start day, the sign that ends this month applies; from that day on,
        // the next sign applies. Month 11 on day 22 or later wraps to index 0.
        int index = day < CONSTELLATION_START_DAYS[month] ? month : (month + 1) % 12;
        return CONSTELLATIONS[index];
    }

    public static String getZodiac(long birthday) {
        return getConstellation(birthday);
    }

    public static String formatBirthday(long birthday) {
        return getConstellation(birthday);
    }
}
