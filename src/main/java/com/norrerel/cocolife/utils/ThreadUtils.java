/*
 * Runs a callback on Android's main thread or on RxJava's io scheduler by emitting it through a
 * one-item Observable and switching threads with observeOn.
 */
package com.norrerel.cocolife.utils;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThreadUtils {

    /**
     * 在ui线程执行的任务
     * @param uiTask
     */
    @SuppressLint("CheckResult")
    public static void doOnUIThread(UITask uiTask){
        // The task always runs later through the main-thread scheduler, even when called from the
        // main thread; the subscription is dropped, so the run cannot be cancelled.
        Observable.just(uiTask).observeOn(AndroidSchedulers.mainThread()).subscribe(task -> task.doOnUI());
    }

    /**
     * 分线程执行的任务
     * @param threadTask
     */
    @SuppressLint("CheckResult")
    public static void doOnThread(ThreadTask threadTask){
        Observable.just(threadTask).observeOn(Schedulers.io()).subscribe(task -> task.doOnThread());
    }

    /**
     * 在UI线程中执行的任务
     */
    public interface UITask{
        void doOnUI();
    }

    /**
     * 在分线程中执行的任务
     */
    public interface ThreadTask {
        void doOnThread();
    }
}
