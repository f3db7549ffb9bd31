/*
 * Tracks activities through weak references, so the process-wide singleton does not keep a
 * destroyed activity alive. Callers register with addActivity and drop with removeActivity, and
 * finishAll closes each one still reachable. A separate weak slot holds the activity last passed
 * to setTopActivity.
 */
package me.goldze.mvvmhabit.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityCollectUtil {
    /**
     * Created eagerly at class load, so getInstance needs no lock.
     */
    private static ActivityCollectUtil activityCollectUtil = new ActivityCollectUtil();
    private WeakReference<Activity> topActivity;

    private List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityCollectUtil(){
    }

    public static ActivityCollectUtil getInstance(){
        return  activityCollectUtil;
    }


    public  void addActivity(Activity activity){
        // Adding the same activity twice stores two entries, and removeActivity clears both.
        WeakReference<Activity> weakReference= new WeakReference(activity);
        activities.add(weakReference);
    }

    public  void removeActivity(Activity activity){
        // the list holds weak references, so match on the referenced activity
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == activity) {
                iterator.remove();
            }
        }
    }

    public Activity getTopActivity(){
        if (topActivity != null) {
            // Gives null once the activity has been garbage collected, even without
            // setTopActivity(null).
            return topActivity.get();
        }
        return null;
    }

    public void setTopActivity(Activity activity) {
        if (activity != null) {
            topActivity = new WeakReference(activity);
        } else {
            topActivity = null;
        }
    }

    public  void finishAll(){
        for (WeakReference<Activity> value : activities) {
            Activity activity = value.get();
            // Skips cleared references and activities that are already finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

}
