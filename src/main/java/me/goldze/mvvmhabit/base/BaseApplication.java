/*
 * Application base that calls Utils.init at start and follows each activity's lifecycle to keep
 * ActivityCollectUtil's list and current top activity up to date: activities join on creation,
 * become top when resumed and leave on destruction.
 */
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import me.goldze.mvvmhabit.utils.ActivityCollectUtil;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * Initialises the framework utilities and registers every activity with ActivityCollectUtil, so
 * finishAll() can close them all.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Application.onCreate runs before any activity is created, so every activity passes
        // through these callbacks.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityCollectUtil.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Top is whichever activity resumed last; pausing or stopping does not clear it.
                ActivityCollectUtil.getInstance().setTopActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityCollectUtil.getInstance().removeActivity(activity);
                // Top is cleared only if the destroyed activity is still top; example: A resumes,
                // B resumes over it, A is destroyed, and top stays B.
                if (ActivityCollectUtil.getInstance().getTopActivity() == activity) {
                    ActivityCollectUtil.getInstance().setTopActivity(null);
                }
            }
        });
    }
}
