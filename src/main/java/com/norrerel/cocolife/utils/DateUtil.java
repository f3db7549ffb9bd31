package com.norrerel.cocolife.utils;

import java.util.Date;

/** The same formatting as FormatUtil.formatDate, arguments the other way round. */
public class DateUtil {
    /**
     * A null date gives "", as in FormatUtil.
     */
    public static String formatDate(Date date, String pattern) {
        return FormatUtil.formatDate(pattern, date);
    }
}
