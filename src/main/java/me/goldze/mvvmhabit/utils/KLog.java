/*
 * Sends error messages to logcat behind one static switch that init sets.
 */
package me.goldze.mvvmhabit.utils;

import android.util.Log;

/**
 * The framework's own log; init(false) silences it.
 */
public final class KLog {
    /**
     * Starts as true, so messages appear until init(false) runs.
     */
    private static boolean showLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (showLog) {
            Log.e(tag, msg, tr);
        }
    }
}
