package com.norrerel.cocolife.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtil {
    /** Formats a date with the pattern; a null date gives "". */
    public static String formatDate(String pattern, Date date) {
        // A new SimpleDateFormat is made per call because instances are not safe to share between
        // threads.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Parses text with the pattern; null when it does not match. */
    public static Date paseDate(String pattern, String text) {
        try {
            // parse reads only as much as the pattern needs, so text left over after a match is
            // ignored.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Seconds as HH:mm:ss, e.g. 3725 gives "01:02:05". */
    public static String secondToTime(long seconds) {
        // Hours are not capped at 24: 90000 gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // %032x pads with leading zeros, so the result is always 32 characters even when the
            // digest starts with zero bytes.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // The Java platform requires both MD5 and UTF-8, so neither exception is expected.
            throw new IllegalStateException(e);
        }
    }
}
