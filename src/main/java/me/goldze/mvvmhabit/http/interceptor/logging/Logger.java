package me.goldze.mvvmhabit.http.interceptor.logging;

import android.util.Log;

/**
 * A log sink; DEFAULT writes to logcat with the given priority.
 */
public interface Logger {
    void log(int level, String tag, String msg);

    Logger DEFAULT = new Logger() {
        @Override
        public void log(int level, String tag, String msg) {
            // level is an android.util.Log priority such as Log.DEBUG, passed on unchanged.
            Log.println(level, tag, msg);
        }
    };
}
