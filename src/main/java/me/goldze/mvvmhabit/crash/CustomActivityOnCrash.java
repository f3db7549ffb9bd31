/*
 * Install puts this handler in front of whatever default handler was set, after unhooking an
 * earlier instance of this class so that two never stack. While installed, it follows the activity
 * lifecycle: it counts started activities to tell foreground from background, remembers the last
 * created app activity so it can finish it, and, when tracking is on, keeps a bounded log of
 * lifecycle events. On a crash it compares the time with the previous crash stored in
 * SharedPreferences. It then either passes the error on or starts the error screen, and kills the
 * process.
 */
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.Locale;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * The uncaught-exception handler CaocConfig installs. It ends the crashed app and opens
 * DefaultErrorActivity with the error, except for a crash in the background in silent mode (the
 * app just ends) or one too soon after the last (left to the previous, system handler).
 */
final class CustomActivityOnCrash implements Thread.UncaughtExceptionHandler, Application.ActivityLifecycleCallbacks {
    static final String EXTRA_CONFIG = "caoc_config";
    static final String EXTRA_STACK_TRACE = "caoc_stack_trace";
    static final String EXTRA_ACTIVITY_LOG = "caoc_activity_log";
    private static final String PREFS = "custom_activity_on_crash";
    private static final String KEY_LAST_CRASH = "last_crash_timestamp";
    /**
     * Caps activityLog: once it holds 50 entries, the oldest is dropped before each new one is
     * added.
     */
    private static final int MAX_LOG_ENTRIES = 50;

    private final Application application;
    private final CaocConfig config;
    /**
     * The default handler that was set before install; too-soon crashes go to it, and it is
     * restored when the config is disabled.
     */
    private final Thread.UncaughtExceptionHandler previous;
    private final Deque<String> activityLog = new ArrayDeque<>();
    private WeakReference<Activity> lastActivity = new WeakReference<>(null);
    /**
     * Started minus stopped activities; above zero means some activity is on screen, which is how
     * a background crash is recognised.
     */
    private int startedActivities;

    private CustomActivityOnCrash(Application application, CaocConfig config, Thread.UncaughtExceptionHandler previous) {
        this.application = application;
        this.config = config;
        this.previous = previous;
    }

    /** Installs config, replacing a handler installed before (a new application or a new config). */
    static void install(Context context, CaocConfig config) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current instanceof CustomActivityOnCrash) {
            CustomActivityOnCrash old = (CustomActivityOnCrash) current;
            old.application.unregisterActivityLifecycleCallbacks(old);
            // Chain to the handler the old instance had replaced, so reinstalling never wraps this
            // class around itself.
            current = old.previous;
        }
        if (!config.enabled) {
            // A disabled config only puts the earlier handler back and registers no lifecycle
            // callbacks.
            Thread.setDefaultUncaughtExceptionHandler(current);
            return;
        }
        Application application = (Application) context.getApplicationContext();
        CustomActivityOnCrash handler = new CustomActivityOnCrash(application, config, current);
        application.registerActivityLifecycleCallbacks(handler);
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        KLog.e("CustomActivityOnCrash", "Uncaught exception in " + thread.getName(), e);
        SharedPreferences sp = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // Example: with a limit of 3000, a last crash at 10000 and now at 12000, 2000 < 3000, so
        // the crash is too soon. With no previous handler, control falls through to finish and
        // kill, without an error screen. A missing timestamp reads as 0, so a first crash is never
        // too soon.
        if (now - sp.getLong(KEY_LAST_CRASH, 0) < config.minTimeBetweenCrashesMs) {
            if (previous != null) {
                previous.uncaughtException(thread, e);
                return;
            }
        } else {
            // commit writes synchronously; the process is killed below, so a write still pending
            // at that point would be lost.
            sp.edit().putLong(KEY_LAST_CRASH, now).commit();
            if (startedActivities > 0 || config.backgroundMode != CaocConfig.BACKGROUND_MODE_SILENT) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                // NEW_TASK is required to start an activity from the application context;
                // CLEAR_TASK drops the crashed task's back stack.
                Intent intent = new Intent(application, DefaultErrorActivity.class)
                        .putExtra(EXTRA_CONFIG, config)
                        .putExtra(EXTRA_STACK_TRACE, trace.toString())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (config.trackActivities) {
                    intent.putExtra(EXTRA_ACTIVITY_LOG, TextUtils.join("\n", activityLog));
                }
                application.startActivity(intent);
            }
        }
        Activity activity = lastActivity.get();
        if (activity != null) {
            activity.finish();
        }
        // Reached on every path that does not return early, so the crashed process always ends
        // here.
        Process.killProcess(Process.myPid());
    }

    private void log(Activity activity, String event) {
        if (config.trackActivities) {
            if (activityLog.size() >= MAX_LOG_ENTRIES) {
                activityLog.removeFirst();
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            activityLog.addLast(time + ": " + activity.getClass().getSimpleName() + " " + event);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The error screen is never stored as lastActivity, so the reference keeps pointing at an
        // app screen.
        if (!(activity instanceof DefaultErrorActivity)) {
            lastActivity = new WeakReference<>(activity);
        }
        log(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
