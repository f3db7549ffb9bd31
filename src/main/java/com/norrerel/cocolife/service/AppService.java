package com.norrerel.cocolife.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.norrerel.cocolife.app.Injection;
import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.utils.LogUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * IntentService that starts a single-thread scheduler on its first handled intent and keeps it
 * running after the intent returns, until the service is destroyed; a later start makes a new one.
 */
public class AppService extends IntentService {

    String TAG = getClass().getSimpleName();
    DemoRepository model;
    ScheduledExecutorService scheduledExecutorServiceWithCycleUpload;

    public AppService() {
        super("AppService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        LogUtil.logInfo(TAG,"AppService 启动");
        model= Injection.provideDemoRepository();
        // The null check keeps a repeated start from creating a second scheduler; it only holds
        // while this same service instance is alive.
        if (scheduledExecutorServiceWithCycleUpload == null) {
            scheduledExecutorServiceWithCycleUpload = Executors.newSingleThreadScheduledExecutor();
            // logs a heartbeat every 5 seconds after a 1 second delay
            scheduledExecutorServiceWithCycleUpload.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logInfo(TAG,"AppService initGPush");
                    LogUtil.logInfo(TAG,"AppService scheduledExecutorServiceWithCycleUpload startMission");
                }
            },1000,5000,TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void onDestroy() {
        // The scheduler's thread ends with the service, so stopped services leave none behind.
        if (scheduledExecutorServiceWithCycleUpload != null) {
            scheduledExecutorServiceWithCycleUpload.shutdownNow();
        }
        super.onDestroy();
    }
}
