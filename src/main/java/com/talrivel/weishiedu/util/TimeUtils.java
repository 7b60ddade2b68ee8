/*
 * Formats a millisecond duration as minutes and seconds, adding hours from one hour on.
 */
package com.talrivel.weishiedu.util;

import java.util.Locale;

/**
 * 时间格式
 */
public class TimeUtils {

    /**
     * 毫秒 -> "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formateDuration(int millis) {
        // Leftover milliseconds are dropped. 65,400 ms gives "01:05", and 3,725,000 ms gives 3725
        // s, which is "1:02:05".
        int seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
