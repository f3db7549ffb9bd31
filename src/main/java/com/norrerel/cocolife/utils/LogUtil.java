/*
 * Logs at info level; String.valueOf turns a null message into the text "null".
 */
package com.norrerel.cocolife.utils;

import android.util.Log;

public class LogUtil {
    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
